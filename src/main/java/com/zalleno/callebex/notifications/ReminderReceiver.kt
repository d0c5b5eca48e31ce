/*
 * Handles the alarm broadcast by posting a notification with the title and body carried in the
 * intent extras.
 */
package com.zalleno.callebex.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.notifications_title
import com.zalleno.callebex.R
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString

private const val CHANNEL_ID = "reminders"

/** Posts the reminder that AndroidNotificationScheduler scheduled, on the app's channel. */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // runBlocking waits for the string on the receiver's thread, since onReceive itself cannot
        // suspend.
        val channelName = runBlocking { getString(Res.string.notifications_title) }
        val channel = NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        // This runs on every alarm; creating a channel that already exists keeps its settings and
        // only updates the name.
        manager.createNotificationChannel(channel)
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(intent.getStringExtra(EXTRA_BODY))
            .build()
        // The id is the kind's ordinal, so a new reminder of one kind replaces the shown one of
        // that kind; a missing extra gives 0.
        manager.notify(intent.getIntExtra(EXTRA_ID, 0), notification)
    }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_BODY = "body"
    }
}
