package com.belnonor.kmp.health

interface HealthManager

class HealthManagerFactory {
    fun createManager(): HealthManager = object : HealthManager {}
}

interface HealthAggregatedRecord {
    val dataType: HealthDataType
}

enum class HealthDataType { BloodGlucose, BloodPressure, BodyFat, BodyTemperature, CyclingPedalingCadence }
