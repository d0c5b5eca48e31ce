/*
 * Tests reminder scheduling under Robolectric. NotificationService reschedules through
 * AndroidNotificationScheduler into AlarmManager, whose shadow lists the pending alarms; firing
 * one and idling the main looper posts its notification. Further tests check that recording a
 * period from home moves the period reminder, and that the settings switch schedules the daily
 * reminder while the banner asks for POST_NOTIFICATIONS. Alarm times are compared as local
 * date-times in the system zone.
 */
package com.zalleno.callebex

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalleno.callebex.domain.notifications.NotificationPrefs
import com.zalleno.callebex.domain.notifications.NotificationService
import com.zalleno.callebex.notifications.AndroidNotificationScheduler
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlin.time.Clock
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use reads the current shadow state.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val zone = TimeZone.currentSystemDefault()
    private val today = Clock.System.todayIn(zone)

    /**
     * Uses the same zone as today, so the dates compare directly.
     */
    private fun localAt(ms: Long) = Instant.fromEpochMilliseconds(ms).toLocalDateTime(zone)

    @Test
    fun reschedulingSetsOneAlarmPerReminderAndTheReceiverPostsIt() {
        // The period is due tomorrow, so this cycle's period and ovulation reminders are past:
        // both come from the cycle after.
        seedAppData { settings, menstrual ->
            menstrual.backfillPeriod(today.minus(27, DateTimeUnit.DAY), today.minus(23, DateTimeUnit.DAY))
            // Enables three reminders, with the daily one at 20:30 as the asserts below expect.
            settings.setNotificationPrefs(NotificationPrefs(true, 2, true, true, 20, 30))
            val service = NotificationService(AndroidNotificationScheduler(app), menstrual, settings)
            service.reschedule()
            // Sorted by trigger time: daily within a day, ovulation on day 15, period on day 27;
            // the destructuring needs at least three alarms.
            val (daily, ovulation, period) = alarms.scheduledAlarms.sortedBy { it.triggerAtMs }
            fun nineOn(days: Int) = LocalDateTime(today.plus(days, DateTimeUnit.DAY), LocalTime(9, 0))
            // Predicted starts fall on day 1, 28 days after the seeded start, and on day 29. Day
            // 27 is two days before day 29 and day 15 is 14 days before it, both at 9:00.
            assertEquals(nineOn(15), localAt(ovulation.triggerAtMs))
            assertEquals(nineOn(27), localAt(period.triggerAtMs))
            assertEquals(LocalTime(20, 30), localAt(daily.triggerAtMs).time)
            val now = Clock.System.now().toEpochMilliseconds()
            // The daily alarm is set for the next 20:30, today or tomorrow, and repeats every day.
            assertTrue(daily.triggerAtMs in now..now + AlarmManager.INTERVAL_DAY)
            assertEquals(AlarmManager.INTERVAL_DAY, daily.intervalMs)

            // Rescheduling cancels the alarms set before.
            settings.setNotificationPrefs(NotificationPrefs(dailyReminderEnabled = true))
            service.reschedule()
            // One alarm left means the earlier three were cancelled, not kept beside the new one.
            assertEquals(1, alarms.scheduledAlarms.size)
        }
        // Outside the seeding block, this fires the one remaining alarm, the daily reminder;
        // idling the main looper lets the receiver post it.
        alarms.scheduledAlarms.single().operation!!.send()
        ShadowLooper.idleMainLooper()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Time to check in", posted.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun recordingAPeriodFromHomeMovesThePeriodReminder() {
        seedAppData { settings, menstrual ->
            menstrual.backfillPeriod(today.minus(10, DateTimeUnit.DAY), today.minus(6, DateTimeUnit.DAY))
            settings.setNotificationPrefs(NotificationPrefs(periodReminderEnabled = true, periodReminderDaysBefore = 2))
        }
        ActivityScenario.launch(MainActivity::class.java)
        // Each poll idles the main looper so rescheduling posted there can run; the check also
        // needs exactly one alarm.
        fun waitForPeriodReminderOn(days: Int) = rule.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            alarms.scheduledAlarms.map { localAt(it.triggerAtMs).date } == listOf(today.plus(days, DateTimeUnit.DAY))
        }
        // Two days before the start predicted 28 days after the seeded one, then after today's.
        waitForPeriodReminderOn(16)
        rule.waitForText("Record period")
        rule.onNodeWithText("Record period").performClick()
        // OK confirms starting the period today.
        rule.onNodeWithText("OK").performClick()
        waitForPeriodReminderOn(26)
    }

    @Test
    fun turningTheDailyReminderOnSchedulesItAndTheDeniedPermissionIsAskedFor() {
        // Denied up front, so the notifications screen shows the permission banner.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        seedAppData()
        val scenario = rule.openSettings()
        rule.onNodeWithText("Notifications").performClick()
        rule.waitForText("Notification permission required")
        // Index 2 relies on the order of the switches on the notifications screen.
        rule.onAllNodes(isToggleable())[2].performClick()
        // The daily time starts at 20:00 when the reminder is first turned on.
        rule.waitForText("Time: 20:00")
        // The view model stores the prefs off the main thread and reschedules back on it.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper().let { alarms.scheduledAlarms.size == 1 } }
        assertEquals(LocalTime(20, 0), localAt(alarms.scheduledAlarms.single().triggerAtMs).time)

        rule.onNodeWithText("Notification permission required").performClick()
        rule.waitForIdle()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            // Granted before the result is delivered, so a later permission check agrees with it.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            @Suppress("DEPRECATION")
            val results = intArrayOf(PackageManager.PERMISSION_GRANTED)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        }
        // The banner goes away once the granted result is handled.
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("Notification permission required").fetchSemanticsNodes().isEmpty()
        }
    }
}
