package com.zalleno.callebex.domain.notifications

/** The kinds of reminder; each has at most one scheduled at a time. */
enum class ReminderKind { PERIOD, OVULATION, DAILY }

/** One reminder due at [atMillis] (epoch ms); a daily one repeats every day from then. */
data class Reminder(
    val kind: ReminderKind,
    val title: String,
    val body: String,
    val atMillis: Long,
)
