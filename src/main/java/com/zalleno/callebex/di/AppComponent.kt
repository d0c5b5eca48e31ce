/*
 * Declares the kotlin-inject component. The four constructor values are offered as providers, the
 * abstract properties are filled in by the generated implementation, and the two bind functions
 * map the DataStore classes onto the repository interfaces. notificationService is assembled by
 * hand from the other services instead of being injected. The empty companion lets extension
 * functions be declared on AppComponent.Companion.
 */
package com.zalleno.callebex.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.belnonor.kmp.health.HealthManager
import com.zalleno.callebex.domain.export.ReportExportService
import com.zalleno.callebex.domain.health.HealthSyncManager
import com.zalleno.callebex.domain.menstrual.DailyNoteRepository
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.menstrual.RecordsRepository
import com.zalleno.callebex.domain.notifications.NotificationScheduler
import com.zalleno.callebex.domain.notifications.NotificationService
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.infrastructure.persistence.DataStoreDailyNoteRepository
import com.zalleno.callebex.infrastructure.persistence.DataStoreRecordsRepository
import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.Provides

/** The app's object graph; [InjectAppComponent] builds each service. */
@Component
abstract class AppComponent(
    @get:Provides val dataStore: DataStore<Preferences>,
    @get:Provides val notificationScheduler: NotificationScheduler,
    @get:Provides val reportExportService: ReportExportService,
    @get:Provides val healthManager: HealthManager,
) {
    /**
     * Each of these is built by the component from its injectable dependencies, including the
     * repository bindings below.
     */
    abstract val menstrualService: MenstrualService
    abstract val settingsRepository: SettingsRepository
    abstract val dailyNoteRepository: DailyNoteRepository
    abstract val healthSyncManager: HealthSyncManager

    /**
     * The getter has no backing field, so every read builds a new NotificationService rather than
     * returning a shared one.
     */
    val notificationService: NotificationService
        get() = NotificationService(notificationScheduler, menstrualService, settingsRepository)

    /**
     * Anything that asks for RecordsRepository receives the DataStoreRecordsRepository instance
     * that the component constructs.
     */
    @Provides
    protected fun DataStoreRecordsRepository.bind(): RecordsRepository = this

    @Provides
    protected fun DataStoreDailyNoteRepository.bind(): DailyNoteRepository = this

    companion object
}
