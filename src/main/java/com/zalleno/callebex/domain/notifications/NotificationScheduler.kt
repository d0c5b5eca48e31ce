package com.zalleno.callebex.domain.notifications

/** The platform side of the reminders. */
interface NotificationScheduler {
    fun isPermissionGranted(): Boolean

    suspend fun requestPermission(): Boolean

    /** Cancels the reminders scheduled before, then schedules [reminders]. */
    fun schedule(reminders: List<Reminder>)
}
