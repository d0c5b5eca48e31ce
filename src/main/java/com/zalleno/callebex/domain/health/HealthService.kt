package com.zalleno.callebex.domain.health

import com.belnonor.kmp.health.HealthManager

class HealthService(private val healthManager: HealthManager)
