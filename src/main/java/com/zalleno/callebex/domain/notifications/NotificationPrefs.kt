package com.zalleno.callebex.domain.notifications

import kotlinx.serialization.Serializable

/** Which reminders are on, and when they come. */
@Serializable
data class NotificationPrefs(
    val periodReminderEnabled: Boolean = false,
    val periodReminderDaysBefore: Int = 2,
    val ovulationReminderEnabled: Boolean = false,
    val dailyReminderEnabled: Boolean = false,
    val dailyReminderHour: Int = 20,
    val dailyReminderMinute: Int = 0,
)
