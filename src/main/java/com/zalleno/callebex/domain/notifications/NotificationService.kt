package com.zalleno.callebex.domain.notifications

import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.SettingsRepository

/** Turns the prefs and the predictions into reminders. */
class NotificationService(
    private val scheduler: NotificationScheduler,
    private val menstrualService: MenstrualService,
    private val settingsRepository: SettingsRepository,
) {
    fun isPermissionGranted(): Boolean = scheduler.isPermissionGranted()

    suspend fun requestPermission(): Boolean = scheduler.requestPermission()

    suspend fun reschedule() {
    }
}
