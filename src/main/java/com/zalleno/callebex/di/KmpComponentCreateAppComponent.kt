package com.zalleno.callebex.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.zalleno.callebex.domain.export.ReportExportService
import com.zalleno.callebex.domain.notifications.NotificationScheduler
import com.belnonor.kmp.health.HealthManager
import me.tatarka.inject.annotations.KmpComponentCreate

/**
 * Creates the component; forwards all four dependencies unchanged to
 * AppComponent::class.create.
 */
@KmpComponentCreate
internal fun AppComponent.Companion.create(
    dataStore: DataStore<Preferences>,
    notificationScheduler: NotificationScheduler,
    reportExportService: ReportExportService,
    healthManager: HealthManager,
): AppComponent = AppComponent::class.create(
    dataStore,
    notificationScheduler,
    reportExportService,
    healthManager,
)
