/*
 * Builds the app's reminders from stored preferences and cycle predictions and hands them to a
 * NotificationScheduler. reschedule reads each setting once, asks MenstrualService for the cycle
 * state, then adds a period, ovulation and daily reminder only where the matching pref is on and a
 * future time exists. The resulting list, possibly empty, always goes to schedule, which replaces
 * whatever was set before.
 */
package com.zalleno.callebex.domain.notifications

import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.notif_daily_body
import callebex.composeapp.generated.resources.notif_daily_title
import callebex.composeapp.generated.resources.notif_ovulation_body
import callebex.composeapp.generated.resources.notif_ovulation_title
import callebex.composeapp.generated.resources.notif_period_body
import callebex.composeapp.generated.resources.notif_period_title
import com.zalleno.callebex.domain.menstrual.LUTEAL_DAYS
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.SettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.getString
import kotlin.time.Clock

/** The hour at which the period and ovulation reminders come. */
private const val REMINDER_HOUR = 9

/** Turns the prefs and the predictions into reminders. */
class NotificationService(
    private val scheduler: NotificationScheduler,
    private val menstrualService: MenstrualService,
    private val settingsRepository: SettingsRepository,
) {
    fun isPermissionGranted(): Boolean = scheduler.isPermissionGranted()

    suspend fun requestPermission(): Boolean = scheduler.requestPermission()

    /**
     * Replaces the scheduled reminders: the period one [NotificationPrefs.periodReminderDaysBefore]
     * days before the next predicted start, the ovulation one on the next peak (14 days before a
     * predicted start), both at 09:00 and only if still to come; the daily one at its next time.
     */
    suspend fun reschedule() {
        // first() takes one snapshot of each setting, so later changes only take effect after
        // another reschedule call.
        val prefs = settingsRepository.notificationPrefs.first()
        val state = menstrualService.getCycleState(
            settingsRepository.cycleLength.first(),
            settingsRepository.periodDuration.first(),
        )
        val zone = TimeZone.currentSystemDefault()
        val now = Clock.System.now().toEpochMilliseconds()
        // Converts a local calendar date and time to epoch milliseconds in the system zone, the
        // unit Reminder.atMillis uses.
        fun LocalDate.at(hour: Int, minute: Int = 0) =
            atTime(LocalTime(hour, minute)).toInstant(zone).toEpochMilliseconds()
        // Takes the first date in list order whose 09:00 is still ahead of now; when none is, the
        // result is null and that reminder is left out.
        fun next(days: List<LocalDate>) = days.map { it.at(REMINDER_HOUR) }.firstOrNull { it > now }
        val starts = state.predictions.map { it.predictedStart }
        val reminders = buildList {
            if (prefs.periodReminderEnabled) {
                val days = prefs.periodReminderDaysBefore
                // With a lead of 2 days and a predicted start on the 20th, the reminder falls on
                // the 18th at 09:00.
                next(starts.map { it.minus(days, DateTimeUnit.DAY) })?.let {
                    val body = getString(Res.string.notif_period_body, days)
                    add(Reminder(ReminderKind.PERIOD, getString(Res.string.notif_period_title), body, it))
                }
            }
            if (prefs.ovulationReminderEnabled) {
                next(starts.map { it.minus(LUTEAL_DAYS, DateTimeUnit.DAY) })?.let {
                    val body = getString(Res.string.notif_ovulation_body)
                    add(Reminder(ReminderKind.OVULATION, getString(Res.string.notif_ovulation_title), body, it))
                }
            }
            if (prefs.dailyReminderEnabled) {
                val today = Clock.System.todayIn(zone)
                // Today at the chosen time if that is still ahead, otherwise tomorrow: with 08:00
                // set and the clock at 10:00, the first alarm is tomorrow at 08:00.
                val at = listOf(today, today.plus(1, DateTimeUnit.DAY))
                    .map { it.at(prefs.dailyReminderHour, prefs.dailyReminderMinute) }.first { it > now }
                val body = getString(Res.string.notif_daily_body)
                add(Reminder(ReminderKind.DAILY, getString(Res.string.notif_daily_title), body, at))
            }
        }
        // An empty list still goes through, so turning every reminder off cancels the ones already
        // set.
        scheduler.schedule(reminders)
    }
}
