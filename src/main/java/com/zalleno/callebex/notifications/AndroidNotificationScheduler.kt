/*
 * Implements the platform reminders with AlarmManager broadcasts to ReminderReceiver, and asks for
 * the POST_NOTIFICATIONS runtime permission. Each reminder kind owns one PendingIntent slot keyed
 * by its ordinal, so schedule cancels all three slots before setting the new ones. A permission
 * request parks a CompletableDeferred in the companion. The activity must keep itself in
 * currentActivityHolder and forward its result to onPermissionResult for the request to finish.
 */
package com.zalleno.callebex.notifications

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zalleno.callebex.domain.notifications.NotificationScheduler
import com.zalleno.callebex.domain.notifications.Reminder
import com.zalleno.callebex.domain.notifications.ReminderKind
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.atomic.AtomicReference

private const val PERMISSION_REQUEST_CODE = 9001

/** Schedules reminders with AlarmManager; [ReminderReceiver] posts them when they are due. */
class AndroidNotificationScheduler(private val context: Context) : NotificationScheduler {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)

    override fun isPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED

    /** Asks through the current activity and waits for its answer; without one, the current state. */
    override suspend fun requestPermission(): Boolean {
        val activity = currentActivityHolder.get() ?: return isPermissionGranted()
        val result = CompletableDeferred<Boolean>()
        // The deferred is stored before the system dialog opens, so a result arriving straight
        // away finds it.
        pendingRequest.set(result)
        val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE)
        // Suspends until onPermissionResult completes this deferred.
        return result.await()
    }

    override fun schedule(reminders: List<Reminder>) {
        // One request code per kind, so these intents match the ones scheduled before.
        ReminderKind.entries.forEach {
            // PendingIntent matching ignores extras, so a bare intent with the same request code
            // finds the alarm set earlier.
            alarmManager.cancel(pendingIntent(it.ordinal, Intent(context, ReminderReceiver::class.java)))
        }
        reminders.forEach { reminder ->
            val intent = Intent(context, ReminderReceiver::class.java)
                .putExtra(ReminderReceiver.EXTRA_ID, reminder.kind.ordinal)
                .putExtra(ReminderReceiver.EXTRA_TITLE, reminder.title)
                .putExtra(ReminderReceiver.EXTRA_BODY, reminder.body)
            val operation = pendingIntent(reminder.kind.ordinal, intent)
            if (reminder.kind == ReminderKind.DAILY) {
                // The daily alarm repeats every day from atMillis; being inexact, it lets the
                // system batch it, so it may fire somewhat late.
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, reminder.atMillis, AlarmManager.INTERVAL_DAY, operation)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, reminder.atMillis, operation)
            }
        }
    }

    /**
     * FLAG_UPDATE_CURRENT replaces the stored extras with the new title and body. Request codes
     * are 0 for PERIOD, 1 for OVULATION and 2 for DAILY.
     */
    private fun pendingIntent(requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    companion object {
        val currentActivityHolder = AtomicReference<Activity?>(null)
        private val pendingRequest = AtomicReference<CompletableDeferred<Boolean>?>(null)

        fun onPermissionResult(requestCode: Int, grantResults: IntArray) {
            if (requestCode != PERMISSION_REQUEST_CODE) return
            // getAndSet(null) completes each request at most once; an empty grantResults array
            // counts as denied.
            pendingRequest.getAndSet(null)?.complete(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
        }
    }
}
