package com.zalleno.callebex.ui.pages.onboarding

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.SettingsRepository
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

/**
 * Records the entered period, backfills earlier periods from the chosen
 * cycle length and period duration, persists both settings to the
 * [SettingsRepository], then moves onboarding on to step 3.
 */
@Suppress("LongParameterList")
internal suspend fun backfillOnboardingPeriod(
    service: MenstrualService,
    settings: SettingsRepository,
    periodStart: MutableState<LocalDate?>,
    periodEnd: MutableState<LocalDate?>,
    cycleLength: MutableIntState,
    periodDuration: MutableIntState,
    step: MutableIntState,
) {
    // Both dates must be set; a null throws before anything is recorded.
    val start = periodStart.value!!
    val end = periodEnd.value!!
    service.backfillPeriod(start, end)
    // Historical backfill: step back from the entered period start one cycle
    // length at a time and record five earlier periods, each lasting
    // periodDuration days.
    for (i in 1..5) {
        // Cycle 28 puts earlier starts 28, 56, 84, 112 and 140 days before start.
        val earlierStart = start.minus(cycleLength.intValue * i, DateTimeUnit.DAY)
        // Inclusive end: duration 5 ends four days after earlierStart.
        val earlierEnd = earlierStart.plus(periodDuration.intValue - 1, DateTimeUnit.DAY)
        service.backfillPeriod(earlierStart, earlierEnd)
    }
    // Persist the chosen cycle length and period duration.
    settings.setCycleLength(cycleLength.intValue)
    settings.setPeriodDuration(periodDuration.intValue)
    // Reached only if every write above succeeded; a failure leaves the step unchanged.
    step.intValue = 3
}
