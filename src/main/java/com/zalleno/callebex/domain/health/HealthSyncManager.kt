package com.zalleno.callebex.domain.health

import com.zalleno.callebex.domain.menstrual.RecordsRepository
import com.zalleno.callebex.domain.settings.SettingsRepository

/** Whether the health store can be used. */
enum class HealthAuthStatus { NOT_AVAILABLE, NOT_AUTHORIZED, AUTHORIZED }

class HealthSyncManager(
    private val healthService: HealthService,
    private val recordsRepository: RecordsRepository,
    private val settingsRepository: SettingsRepository,
) {
    val enabled = settingsRepository.healthSyncEnabled
    val lastSync = settingsRepository.healthLastSync

    suspend fun authStatus(): HealthAuthStatus = HealthAuthStatus.NOT_AVAILABLE

    suspend fun setEnabled(enabled: Boolean): HealthAuthStatus = authStatus()

    suspend fun sync(): Int = 0
}
