/*
 * Supplies the concrete dependency graph behind AppComponent, building each repository and service
 * from the shared DataStore and the platform objects passed in. Every property is a getter, so
 * each read creates a new instance, and nothing is cached between reads.
 */
package com.zalleno.callebex.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.zalleno.callebex.domain.export.ReportExportService
import com.zalleno.callebex.domain.health.HealthService
import com.zalleno.callebex.domain.health.HealthSyncManager
import com.zalleno.callebex.domain.menstrual.DailyNoteRepository
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.menstrual.RecordsRepository
import com.zalleno.callebex.domain.notifications.NotificationScheduler
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.infrastructure.persistence.DataStoreDailyNoteRepository
import com.zalleno.callebex.infrastructure.persistence.DataStoreRecordsRepository
import com.belnonor.kmp.health.HealthManager
import kotlin.reflect.KClass

internal class InjectAppComponent(
    dataStore: DataStore<Preferences>,
    notificationScheduler: NotificationScheduler,
    reportExportService: ReportExportService,
    healthManager: HealthManager,
) : AppComponent(dataStore, notificationScheduler, reportExportService, healthManager) {
    /**
     * Private and computed, so menstrualService and healthSyncManager each get their own
     * DataStoreRecordsRepository over the same DataStore.
     */
    private val recordsRepository: RecordsRepository
        get() = DataStoreRecordsRepository(dataStore).bind()

    override val menstrualService: MenstrualService
        get() = MenstrualService(recordsRepository)

    override val settingsRepository: SettingsRepository
        get() = SettingsRepository(dataStore)

    override val dailyNoteRepository: DailyNoteRepository
        get() = DataStoreDailyNoteRepository(dataStore).bind()

    /**
     * Also reads settingsRepository, which gives this manager a fresh SettingsRepository separate
     * from any other caller's.
     */
    override val healthSyncManager: HealthSyncManager
        get() = HealthSyncManager(
            healthService = HealthService(healthManager),
            recordsRepository = recordsRepository,
            settingsRepository = settingsRepository,
        )
}

/**
 * Extension on the class reference, called as AppComponent::class.create(...), and it returns a
 * new InjectAppComponent on each call.
 */
internal fun KClass<AppComponent>.create(
    dataStore: DataStore<Preferences>,
    notificationScheduler: NotificationScheduler,
    reportExportService: ReportExportService,
    healthManager: HealthManager,
): AppComponent = InjectAppComponent(dataStore, notificationScheduler, reportExportService, healthManager)
