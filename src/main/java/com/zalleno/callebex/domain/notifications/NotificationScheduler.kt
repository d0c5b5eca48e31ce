package com.zalleno.callebex.domain.notifications

/** The platform side of the reminders. */
interface NotificationScheduler {
    fun isPermissionGranted(): Boolean

    suspend fun requestPermission(): Boolean
}
