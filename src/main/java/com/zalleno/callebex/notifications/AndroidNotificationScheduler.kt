package com.zalleno.callebex.notifications

import android.app.Activity
import android.content.Context
import com.zalleno.callebex.domain.notifications.NotificationScheduler
import java.util.concurrent.atomic.AtomicReference

class AndroidNotificationScheduler(private val context: Context) : NotificationScheduler {
    override fun isPermissionGranted(): Boolean = true

    override suspend fun requestPermission(): Boolean = true

    companion object {
        val currentActivityHolder = AtomicReference<Activity?>(null)

        fun onPermissionResult(requestCode: Int, grantResults: IntArray) {
        }
    }
}
