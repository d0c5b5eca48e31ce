/*
 * Draws the home screen's cycle view: a tappable summary card (only when phase info exists), then
 * grids for the current and next month with the last and next period start dates between them.
 * HomeCalendar works out today, a date-to-DayType map from buildDateMap, and the set of days in
 * the first predicted period, and passes the same values to MonthBlock for both months. MonthBlock
 * lays out a Monday-first grid and colours each cell from that map and set. Tapping a PERIOD cell
 * looks up its record and asks the sheet view model to show it. Tapping the card sets local state
 * that opens PhaseExplanationSheet.
 */
package com.zalleno.callebex.ui.pages.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.zalleno.callebex.domain.menstrual.CyclePhaseInfo
import com.zalleno.callebex.domain.menstrual.CycleState
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.domain.settings.DEFAULT_CYCLE_LENGTH
import com.zalleno.callebex.domain.settings.DEFAULT_PERIOD_DURATION
import com.zalleno.callebex.ui.components.DayType
import com.zalleno.callebex.ui.components.GrowSpacer
import com.zalleno.callebex.ui.components.SmallSpacer
import com.zalleno.callebex.ui.components.buildDateMap
import com.zalleno.callebex.ui.pages.sheet.LocalSheetViewModel
import com.zalleno.callebex.ui.pages.sheet.sheets.PhaseExplanationSheet

import io.github.bellanex.datetime.names.TextStyle
import io.github.bellanex.datetime.names.getDisplayName

import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

import kotlin.time.Clock

import org.jetbrains.compose.resources.stringResource

import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.home_day_n
import callebex.composeapp.generated.resources.home_hero_due_today
import callebex.composeapp.generated.resources.home_in_period
import callebex.composeapp.generated.resources.home_last_period
import callebex.composeapp.generated.resources.home_next_period_starts
import callebex.composeapp.generated.resources.legend_today
import callebex.composeapp.generated.resources.unit_days

/**
 * Reads the current cycle state and optional phase info and recomputes all derived values on each
 * recomposition. Only the card and the two date lines depend on phaseInfo. The grids are drawn
 * either way.
 */
@Composable
fun HomeCalendar(
    state: CycleState,
    phaseInfo: CyclePhaseInfo?,
    modifier: Modifier = Modifier,
) {
    // DEFAULT_CYCLE_LENGTH and DEFAULT_PERIOD_DURATION are the fallbacks used when there is no
    // phase info.
    val defaultCycleLength = phaseInfo?.cycleLength ?: DEFAULT_CYCLE_LENGTH
    // Today comes from the system clock in the device's current time zone. This one value is
    // passed to both MonthBlocks, so the today highlight, the future-day check and the end of open
    // records all agree.
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    val dateMap = buildDateMap(state, phaseInfo, today)
    val inPeriod = state.inPeriod
    val dayInCycle = phaseInfo?.dayInCycle
    // periodColor fills PERIOD days. periodLight is the same error colour at 45% alpha and fills
    // predicted days.
    val periodColor = MaterialTheme.colorScheme.error
    val periodLight = MaterialTheme.colorScheme.error.copy(alpha = 0.45f)

    // Days of the first upcoming predicted period
    val nextPredictedDates: Set<LocalDate> = if (state.predictions.isNotEmpty()) {
        // Only the first entry of predictions is highlighted as the next period, whatever later
        // entries hold.
        val next = state.predictions.first()
        val periodLength = phaseInfo?.periodLength ?: DEFAULT_PERIOD_DURATION
        // Without a predicted end, the span is periodLength days counted inclusively from the
        // start. For example, a start on June 10 with periodLength 5 ends on June 14. A
        // periodLength of 0 puts the end before the start, so the set comes out empty.
        val end = next.predictedEnd ?: next.predictedStart.plus(periodLength - 1, DateTimeUnit.DAY)
        buildSet {
            var day = next.predictedStart
            // The loop includes the end day, so a span whose start and end are the same day yields
            // one date.
            while (day <= end) {
                add(day)
                day = day.plus(1, DateTimeUnit.DAY)
            }
        }
    } else {
        emptySet()
    }

    // Current month and the following one
    val months = (0..1).map { offset ->
        val date = today.plus(offset, DateTimeUnit.MONTH)
        YearMonth(date.year, date.month)
    }

    // Kept across recompositions so the phase sheet stays open until its dismiss callback clears
    // the flag.
    var showPhaseSheet by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Inside this branch phaseInfo is smart-cast to non-null, so its fields are read without
        // safe calls.
        if (phaseInfo != null) {
            Surface(
                onClick = { showPhaseSheet = true },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.background,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Being in a period takes precedence over the countdown. Any
                    // daysUntilNextPeriod of zero or below, such as -2 for a late period, shows
                    // the due-today label.
                    val label = when {
                        inPeriod -> stringResource(Res.string.home_in_period)
                        phaseInfo.daysUntilNextPeriod <= 0 -> stringResource(Res.string.home_hero_due_today)
                        else -> stringResource(Res.string.home_next_period_starts)
                    }
                    Text(
                        label,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    SmallSpacer(2)
                    val value = when {
                        // A missing dayInCycle is shown as day 0 rather than hiding the value.
                        inPeriod -> stringResource(Res.string.home_day_n, dayInCycle ?: 0)
                        phaseInfo.daysUntilNextPeriod <= 0 -> stringResource(Res.string.legend_today)
                        else -> "${phaseInfo.daysUntilNextPeriod} ${stringResource(Res.string.unit_days)}"
                    }
                    Text(
                        value,
                        fontWeight = FontWeight.Black,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }
            }
            SmallSpacer(16)
        }

        GrowSpacer()

        // Both month grids and the date lines share this column, which is 55% of the available
        // width.
        Column(modifier = Modifier.fillMaxWidth(0.55f)) {
            // Only this first grid is given defaultCycleLength for opening record details.
            MonthBlock(
                months[0],
                today,
                dateMap,
                periodColor,
                periodLight,
                nextPredictedDates,
                state.records,
                defaultCycleLength,
            )
            SmallSpacer(32)

            // The latest record is the one with the greatest startDate. With no records the result
            // is null and both lines are left out.
            val lastRecord = state.records.maxByOrNull { it.startDate }
            if (lastRecord != null) {
                Text(
                    stringResource(Res.string.home_last_period),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    formatDateWithWeekday(lastRecord.startDate),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            SmallSpacer(12)

            // Comes from phaseInfo, so the next-start lines are hidden whenever phase info is
            // absent.
            val nextStart = phaseInfo?.nextPeriodStart
            if (nextStart != null) {
                Text(
                    stringResource(Res.string.home_next_period_starts),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    formatDateWithWeekday(nextStart),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            SmallSpacer(32)

            // Gets the same inputs as the first grid except defaultCycleLength, so it uses the
            // parameter's default value instead.
            MonthBlock(
                months[1],
                today,
                dateMap,
                periodColor,
                periodLight,
                nextPredictedDates,
                state.records,
            )
        }

        GrowSpacer()
        // Adds a fixed 128dp of space at the bottom after the flexible spacer.
        SmallSpacer(128)
    }

    // Checks phaseInfo again because it can become null while the flag is still true. In that case
    // the sheet is not shown, but the flag stays set.
    if (showPhaseSheet && phaseInfo != null) {
        PhaseExplanationSheet(phaseInfo) { showPhaseSheet = false }
    }
}

/**
 * Joins the full month name from getDisplayName, a space, and the year.
 */
private fun formatYearMonth(year: Int, month: Month): String =
    month.getDisplayName(TextStyle.FULL) + " " + year

/**
 * Formats the date as month number, a slash and day of month, then a space and the full weekday
 * name. Both numbers are zero-padded by default, so March 5 gives "03/05" followed by the weekday.
 */
private fun formatDateWithWeekday(date: LocalDate): String =
    date.format(LocalDate.Format {
        monthNumber()
        chars("/")
        day()
    }) + " " + date.dayOfWeek.getDisplayName(TextStyle.FULL)

@Composable
private fun MonthBlock(
    yearMonth: YearMonth,
    today: LocalDate,
    dateMap: Map<LocalDate, DayType>,
    periodColor: Color,
    periodLight: Color,
    nextPredictedDates: Set<LocalDate>,
    records: List<MenstrualRecord> = emptyList(),
    defaultCycleLength: Int = DEFAULT_CYCLE_LENGTH,
) {
    // The sheet view model comes from a composition local, so MonthBlock must be composed under a
    // provider for LocalSheetViewModel.
    val sheetViewModel = LocalSheetViewModel.current
    val scope = rememberCoroutineScope()

    // Weeks start on Monday: number of empty cells before day 1
    val firstDayOffset = LocalDate(yearMonth.year, yearMonth.month, 1).dayOfWeek.ordinal
    // February follows the Gregorian leap-year rule: a year divisible by 4 has 29 days, except
    // centuries, which need to be divisible by 400. So 2024 and 2000 give 29, and 1900 gives 28.
    val daysInMonth = when (yearMonth.month) {
        Month.JANUARY, Month.MARCH, Month.MAY, Month.JULY,
        Month.AUGUST, Month.OCTOBER, Month.DECEMBER -> 31
        Month.APRIL, Month.JUNE, Month.SEPTEMBER, Month.NOVEMBER -> 30
        Month.FEBRUARY ->
            if (yearMonth.year % 4 == 0 && (yearMonth.year % 100 != 0 || yearMonth.year % 400 == 0)) 29 else 28
    }
    // This is ceiling division of the blank cells plus the days by 7. A 31-day month starting on
    // Sunday (offset 6) needs (6+31+6)/7 = 6 rows. A 28-day month starting on Monday needs
    // (0+28+6)/7 = 4.
    val rows = (firstDayOffset + daysInMonth + 6) / 7
    val shape = MaterialTheme.shapes.extraSmall
    val onSurface = MaterialTheme.colorScheme.onSurface

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            formatYearMonth(yearMonth.year, yearMonth.month),
            color = onSurface.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyMedium,
        )
        SmallSpacer(6)

        for (row in 0 until rows) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 1.5.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                for (col in 0 until 7) {
                    // Maps the cell to a day of the month. With a Wednesday start (offset 2), row
                    // 0 col 0 gives -1, which becomes a blank cell, and col 2 gives day 1.
                    val day = row * 7 + col - firstDayOffset + 1
                    if (day in 1..daysInMonth) {
                        val date = LocalDate(yearMonth.year, yearMonth.month, day)
                        // Dates missing from the map count as NONE, so they get the plain
                        // background and no number.
                        val type = dateMap[date] ?: DayType.NONE
                        val isToday = date == today
                        val isFuture = date > today
                        val isPeriod = type == DayType.PERIOD
                        val isPredicted = type == DayType.PREDICTED_PERIOD
                        val isNextPredicted = date in nextPredictedDates

                        // Today's colour wins over a period day, and a period day wins over a
                        // predicted one. Any day in either prediction source gets the light period
                        // colour.
                        val background = when {
                            isToday -> MaterialTheme.colorScheme.primary
                            isPeriod -> periodColor
                            !isPredicted && !isNextPredicted -> MaterialTheme.colorScheme.surfaceVariant
                            else -> periodLight
                        }
                        val textColor = when {
                            isToday -> Color.White
                            isPeriod -> Color.White
                            !isPredicted && !isNextPredicted ->
                                if (isFuture) onSurface.copy(alpha = 0.15f) else onSurface.copy(alpha = 0.45f)
                            else -> Color.White
                        }
                        // Only highlighted days show their number. Ordinary days stay as blank
                        // tinted squares.
                        val showNumber = isToday || isPeriod || isPredicted || isNextPredicted
                        // Only PERIOD days can be tapped, and only when there are records to look
                        // up.
                        val isClickable = isPeriod && records.isNotEmpty()

                        Surface(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .then(
                                    if (isToday) {
                                        // Today's cell is enlarged by 25% and given a higher
                                        // zIndex so it draws over its neighbours in the row
                                        // instead of under them.
                                        Modifier.zIndex(1f).graphicsLayer {
                                            scaleX = 1.25f
                                            scaleY = 1.25f
                                        }
                                    } else {
                                        Modifier
                                    }
                                )
                                .then(
                                    if (isClickable) {
                                        // The clip comes before clickable so the touch ripple
                                        // keeps to the cell's rounded shape.
                                        Modifier.clip(shape).clickable {
                                            // Takes the first record in list order whose date
                                            // range contains the tapped day. A record with no
                                            // endDate is treated as running through today. If
                                            // nothing matches, the tap does nothing.
                                            val record = records.firstOrNull { r ->
                                                date in r.startDate..(r.endDate ?: today)
                                            }
                                            if (record != null) {
                                                // Runs in the scope from rememberCoroutineScope,
                                                // which is cancelled when this MonthBlock leaves the
                                                // composition.
                                                scope.launch {
                                                    sheetViewModel.showAndHandleRecordDetail(record, defaultCycleLength)
                                                }
                                            }
                                        }
                                    } else {
                                        Modifier
                                    }
                                ),
                            shape = shape,
                            color = background,
                        ) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                if (showNumber) {
                                    // A today cell that is also a period or predicted day gets
                                    // 15sp, plain today gets 13sp, and every other number gets
                                    // 11sp.
                                    val emphasized = isToday && (isPeriod || isPredicted || isNextPredicted)
                                    Text(
                                        day.toString(),
                                        color = textColor,
                                        fontSize = if (emphasized) 15.sp else if (isToday) 13.sp else 11.sp,
                                        fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
                                    )
                                }
                            }
                        }
                    } else {
                        // The blank padding cell has the same weight and square ratio as a day
                        // cell, so the seven columns stay aligned in every row.
                        Spacer(Modifier.weight(1f).aspectRatio(1f))
                    }
                }
            }
        }
    }
}
