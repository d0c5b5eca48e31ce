/*
 * Holds the app-wide UI state as Compose state and keeps it in step with the settings, the health
 * sync manager and the period records. Flows are collected on the class's own main-thread scope.
 * The init block reads the language, display mode and start route once, and collectors then apply
 * each later change. Each update method sets its field at once, so the UI changes before the write
 * finishes, and then stores the value in a coroutine. Changes that reminders depend on are stored
 * first and then reschedule the reminders, in that order. Export and health sync report their
 * progress through exportStatus and healthSyncInProgress.
 */
package com.zalleno.callebex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.export_no_data
import com.zalleno.callebex.domain.export.ExportResult
import com.zalleno.callebex.domain.export.ReportExportService
import com.zalleno.callebex.domain.health.HealthAuthStatus
import com.zalleno.callebex.domain.health.HealthSyncManager
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.notifications.NotificationPrefs
import com.zalleno.callebex.domain.notifications.NotificationService
import com.zalleno.callebex.domain.settings.DEFAULT_CYCLE_LENGTH
import com.zalleno.callebex.domain.settings.DEFAULT_PERIOD_DURATION
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.ui.navigation.DisclaimerRoute
import com.zalleno.callebex.ui.navigation.HomeRoute
import com.zalleno.callebex.ui.navigation.OnboardingRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

/**
 * The app-wide state that App reads, kept as Compose state and filled from the settings on a
 * coroutine scope of its own.
 */
class AppViewModel(
    private val menstrualService: MenstrualService,
    private val settingsRepo: SettingsRepository,
    private val notificationService: NotificationService,
    private val reportExportService: ReportExportService,
    private val healthSyncManager: HealthSyncManager,
) {
    /**
     * SupervisorJob keeps one failing collector or store call from cancelling the other
     * coroutines. Dispatchers.Main keeps every write to the Compose state on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Null until the settings are read; then fixed for this run. */
    var startRoute: Any? by mutableStateOf(null)
        private set
    var darkMode: Boolean? by mutableStateOf(null)
        private set
    var language: String? by mutableStateOf(null)
        private set
    var cycleLength: Int by mutableStateOf(DEFAULT_CYCLE_LENGTH)
        private set
    var periodDuration: Int by mutableStateOf(DEFAULT_PERIOD_DURATION)
        private set
    var exportStatus: ExportStatus by mutableStateOf(ExportStatus.Idle)
        private set
    var notificationPrefs: NotificationPrefs by mutableStateOf(NotificationPrefs())
        private set
    /**
     * Read once, synchronously, at construction. After that, only requestNotificationPermission
     * changes it.
     */
    var notificationPermissionGranted: Boolean by mutableStateOf(notificationService.isPermissionGranted())
        private set
    var healthSyncEnabled: Boolean by mutableStateOf(false)
        private set
    var healthAuthStatus: HealthAuthStatus by mutableStateOf(HealthAuthStatus.NOT_AUTHORIZED)
        private set
    var healthLastSync: Long? by mutableStateOf(null)
        private set
    var healthSyncInProgress: Boolean by mutableStateOf(false)
        private set

    init {
        scope.launch {
            // Language and display mode are read before the first screen shows, so it never
            // flashes in another language or theme.
            language = settingsRepo.language.first()
            darkMode = settingsRepo.darkMode.first()
            // The disclaimer is checked before onboarding, so a user who finished onboarding but
            // has not accepted the disclaimer still lands on DisclaimerRoute. startRoute is
            // assigned after language and darkMode, so once it is non-null both have been read.
            startRoute = when {
                !settingsRepo.disclaimerAccepted.first() -> DisclaimerRoute
                !settingsRepo.onboardingDone.first() -> OnboardingRoute
                else -> HomeRoute
            }
        }
        // These collectors keep running after the first read, so later stored changes, including
        // the ones the update methods write, replace the fields.
        follow(settingsRepo.darkMode) { darkMode = it }
        follow(settingsRepo.language) { language = it }
        follow(settingsRepo.cycleLength) { cycleLength = it }
        follow(settingsRepo.periodDuration) { periodDuration = it }
        follow(settingsRepo.notificationPrefs) { notificationPrefs = it }
        follow(healthSyncManager.enabled) { healthSyncEnabled = it }
        follow(healthSyncManager.lastSync) { healthLastSync = it }
        // Read once at start. After that, only toggleHealthSync and syncHealth refresh it.
        scope.launch { healthAuthStatus = healthSyncManager.authStatus() }
        // Reminders follow the predictions, so every change of the records reschedules them.
        follow(menstrualService.recordChanges) { rescheduleNotifications() }
    }

    /**
     * Starts a collector that lives as long as the scope; each emitted value is handed to update.
     */
    private fun <T> follow(flow: Flow<T>, update: (T) -> Unit) {
        scope.launch { flow.collect { update(it) } }
    }

    fun setDisclaimerAccepted(accepted: Boolean) {
        scope.launch { settingsRepo.setDisclaimerAccepted(accepted) }
    }

    /**
     * A null mode is stored as given. The follower on settingsRepo.darkMode later delivers the
     * stored value.
     */
    fun updateDarkMode(mode: Boolean?) {
        darkMode = mode
        scope.launch { settingsRepo.setDarkMode(mode) }
    }

    fun updateLanguage(code: String?) {
        language = code
        scope.launch { settingsRepo.setLanguage(code) }
    }

    fun updateCycleLength(days: Int) {
        cycleLength = days
        storeAndReschedule { settingsRepo.setCycleLength(days) }
    }

    fun updatePeriodDuration(days: Int) {
        periodDuration = days
        storeAndReschedule { settingsRepo.setPeriodDuration(days) }
    }

    /** Removes every record and setting; App then opens the disclaimer. */
    fun clearAllData() {
        storeAndReschedule { settingsRepo.clearAll() }
    }

    fun exportReport(lang: String) {
        // InProgress is set before the coroutine starts, so the UI shows it at once. The result
        // then maps to Success, to a Failure with a localized message when there are no records,
        // or to a Failure carrying the service's message.
        exportStatus = ExportStatus.InProgress
        scope.launch {
            // getRecords passes only the records that are not deleted, sorted by start.
            val result = reportExportService.exportCycleReport(menstrualService.getRecords(), lang)
            exportStatus = when (result) {
                is ExportResult.Success -> ExportStatus.Success(result.location)
                ExportResult.NoRecords -> ExportStatus.Failure(getString(Res.string.export_no_data))
                is ExportResult.Failure -> ExportStatus.Failure(result.message)
            }
        }
    }

    fun resetExportStatus() {
        exportStatus = ExportStatus.Idle
    }

    fun rescheduleNotifications() {
        scope.launch { notificationService.reschedule() }
    }

    /** Stores a change that the reminders depend on, then reschedules them. */
    private fun storeAndReschedule(store: suspend () -> Unit) {
        // Rescheduling runs only after the store call has returned. If store throws, the
        // reschedule is skipped.
        scope.launch {
            store()
            notificationService.reschedule()
        }
    }

    fun updateNotificationPrefs(prefs: NotificationPrefs) {
        notificationPrefs = prefs
        storeAndReschedule { settingsRepo.setNotificationPrefs(prefs) }
    }

    fun requestNotificationPermission() {
        scope.launch {
            // The reminders are rescheduled whether or not permission was granted.
            notificationPermissionGranted = notificationService.requestPermission()
            notificationService.reschedule()
        }
    }

    fun toggleHealthSync(enabled: Boolean) {
        // setEnabled asks for access first when enabling, then returns the status as it stands
        // after storing the switch.
        scope.launch { healthAuthStatus = healthSyncManager.setEnabled(enabled) }
    }

    fun syncHealth() {
        // Set before launching, so the UI shows progress immediately.
        healthSyncInProgress = true
        scope.launch {
            try {
                healthSyncManager.sync()
                // The auth status is refreshed only when sync returns normally; the finally block
                // clears the progress flag even if sync throws.
                healthAuthStatus = healthSyncManager.authStatus()
            } finally {
                healthSyncInProgress = false
            }
        }
    }
}
