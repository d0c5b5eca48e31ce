package com.zalleno.callebex.domain.health

import com.zalleno.callebex.domain.menstrual.RecordsRepository
import com.zalleno.callebex.domain.settings.SettingsRepository
import kotlinx.coroutines.flow.first
import kotlin.time.Clock

/** Whether the health store can be used. */
enum class HealthAuthStatus { NOT_AVAILABLE, NOT_AUTHORIZED, AUTHORIZED }

class HealthSyncManager(
    private val healthService: HealthService,
    private val recordsRepository: RecordsRepository,
    private val settingsRepository: SettingsRepository,
) {
    val enabled = settingsRepository.healthSyncEnabled
    val lastSync = settingsRepository.healthLastSync

    suspend fun authStatus(): HealthAuthStatus = when {
        !healthService.isAvailable() -> HealthAuthStatus.NOT_AVAILABLE
        !healthService.isAuthorized() -> HealthAuthStatus.NOT_AUTHORIZED
        else -> HealthAuthStatus.AUTHORIZED
    }

    /** Turning sync on asks for access first; the switch is stored either way. */
    suspend fun setEnabled(enabled: Boolean): HealthAuthStatus {
        if (enabled && healthService.isAvailable()) healthService.requestAuthorization()
        settingsRepository.setHealthSyncEnabled(enabled)
        return authStatus()
    }

    /**
     * Writes the periods that are not deleted and not yet in the store, removes nothing, and
     * stores the time of the sync; returns how many periods were written. A period still going on
     * (no end) is written once it has ended.
     */
    suspend fun sync(): Int {
        if (!enabled.first() || authStatus() != HealthAuthStatus.AUTHORIZED) return 0
        val periods = recordsRepository.getAll()
            .filter { !it.isDeleted }
            .mapNotNull { record -> record.endDate?.let { record.startDate..it } }
        val stored = if (periods.isEmpty()) emptyList()
        else healthService.readPeriods(periods.minOf { it.start }, periods.maxOf { it.endInclusive })
        val missing = periods - stored.toSet()
        healthService.writePeriods(missing)
        settingsRepository.setHealthLastSync(Clock.System.now().toEpochMilliseconds())
        return missing.size
    }
}
