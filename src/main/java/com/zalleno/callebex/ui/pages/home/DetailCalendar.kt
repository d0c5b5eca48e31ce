/*
 * Draws a calendar that pages by month and marks recorded periods, predicted periods, fertile days
 * and ovulation peaks, with details and edit buttons for the chosen day. DetailCalendarView builds
 * all of its date sets from the CycleState records and predictions, and hands the same sets to
 * every pager page's DetailMonthGrid. Tapping a grid cell sets the shared selectedDate, and the
 * detail list below the pager reads it. Each page number is a month offset from today, measured
 * around CENTER_PAGE. The edit buttons call MenstrualService inside a launched coroutine and then
 * call onRefresh, so the caller can supply a new cycleState.
 */
package com.zalleno.callebex.ui.pages.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalleno.callebex.domain.menstrual.CyclePhase
import com.zalleno.callebex.domain.menstrual.CyclePhaseInfo
import com.zalleno.callebex.domain.menstrual.CycleState
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.menstrual.PredictedCycle
import com.zalleno.callebex.domain.settings.DEFAULT_CYCLE_LENGTH
import com.zalleno.callebex.domain.settings.DEFAULT_PERIOD_DURATION
import com.zalleno.callebex.ui.components.DecorShape
import com.zalleno.callebex.ui.components.SmallSpacer
import com.zalleno.callebex.ui.pages.sheet.sheets.PhaseExplanationSheet
import com.zalleno.callebex.ui.theme.expressiveShapes
import kotlinx.coroutines.launch
import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.detail_ovulation_day
import callebex.composeapp.generated.resources.detail_tips
import callebex.composeapp.generated.resources.home_day_in_cycle

/**
 * The page that shows the current month. With the pager's 1000 pages, this gives 500 months before
 * today (pages 0–499) and 499 months after it (pages 501–999).
 */
internal const val CENTER_PAGE = 500

@Composable
fun DetailCalendarView(
    cycleState: CycleState,
    phaseInfo: CyclePhaseInfo?,
    service: MenstrualService,
    onRefresh: () -> Unit,
) {
    // Read from the system clock in the default time zone on each recomposition. Every "today"
    // comparison below, the edit rules included, uses this value.
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    val coroutineScope = rememberCoroutineScope()

    // Deleted records are dropped here, so no marker, phase lookup or edit button below ever sees
    // them. The sorted copy is only used for the ovulation computation.
    val activeRecords = cycleState.records.filter { !it.isDeleted }
    val sortedRecords = activeRecords.sortedBy { it.startDate }

    var showLegend by remember { mutableStateOf(false) }

    val pagerState = rememberPagerState(initialPage = CENTER_PAGE, pageCount = { 1000 })
    // Reading the page through derivedStateOf lets the remember and LaunchedEffect below be keyed
    // on the page number alone.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }

    // Only the year and month are kept from the shifted date, so month-end clamping does not
    // matter. For example, if today is the 31st and the page is 501, the date lands at the end of
    // next month, and its year and month are correct.
    val displayYearMonth = remember(currentPage) {
        val monthDiff = currentPage - CENTER_PAGE
        val targetDate = today.plus(monthDiff, DateTimeUnit.MONTH)
        targetDate.year to targetDate.month
    }

    // The selection starts on today. It is only changed by grid taps and by the page-change effect
    // below.
    var selectedDate by remember { mutableStateOf<LocalDate?>(today) }

    // This also runs on the first composition. Each time the pager settles on a new page, the
    // selection resets: the current month selects today again, and any other month clears it, so
    // the details area shows its prompt until a day is tapped.
    LaunchedEffect(currentPage) {
        selectedDate = if (currentPage == CENTER_PAGE) today else null
    }

    // An ongoing period (no end date yet) runs until today
    val periodDates = remember(activeRecords) {
        // Each record adds every day from its start to its end, both ends included. A record whose
        // end falls before its start adds nothing.
        val dates = mutableSetOf<LocalDate>()
        for (record in activeRecords) {
            val start = record.startDate
            val end = record.endDate ?: today
            var current = start
            while (current <= end) {
                dates.add(current)
                current = current.plus(1, DateTimeUnit.DAY)
            }
        }
        dates
    }

    // Predicted days feed the faded bars in the grid. When a prediction has no end, its length
    // comes from phaseInfo, or from the default when phaseInfo is null.
    val predictedPeriodDates = remember(cycleState.predictions, phaseInfo) {
        val periodLength = phaseInfo?.periodLength ?: DEFAULT_PERIOD_DURATION
        val dates = mutableSetOf<LocalDate>()
        for (prediction in cycleState.predictions) {
            val start = prediction.predictedStart
            // For example, with a period length of 5 and a predicted start on the 10th, the end is
            // the 14th, which marks five days.
            val end = prediction.predictedEnd ?: start.plus(periodLength - 1, DateTimeUnit.DAY)
            var current = start
            while (current <= end) {
                dates.add(current)
                current = current.plus(1, DateTimeUnit.DAY)
            }
        }
        dates
    }

    // Without phaseInfo there is no cycle length to pass to the service, so no peaks are marked.
    val ovulationPeakDates = remember(sortedRecords, cycleState.predictions, phaseInfo) {
        if (phaseInfo == null) return@remember emptySet<LocalDate>()

        val dates = mutableSetOf<LocalDate>()
        for (record in sortedRecords) {
            // Each real record gets one peak date, taken from the cycle the service computes from
            // that record, all sorted records, the predictions and the cycle length.
            val cycle = service.getMenstrualCycle(record, sortedRecords, cycleState.predictions, phaseInfo.cycleLength)
            dates.add(cycle.ovulationPeakDate)
        }
        for (prediction in cycleState.predictions) {
            // The service takes a record, so each prediction is wrapped in a throwaway record that
            // carries only its start and end. Peaks that land on the same date collapse into one
            // entry of the set.
            val predRecord = MenstrualRecord(
                id = "temp",
                startDate = prediction.predictedStart,
                endDate = prediction.predictedEnd,
                createdAt = 0L,
                updatedAt = 0L,
            )
            val cycle = service.getMenstrualCycle(predRecord, sortedRecords, cycleState.predictions, phaseInfo.cycleLength)
            dates.add(cycle.ovulationPeakDate)
        }
        dates
    }

    // Start markers come from both recorded and predicted periods, so the grid shows the start
    // icon on future predicted starts too.
    val periodStartDates = remember(activeRecords, cycleState.predictions) {
        val dates = mutableSetOf<LocalDate>()
        for (record in activeRecords) {
            dates.add(record.startDate)
        }
        for (prediction in cycleState.predictions) {
            dates.add(prediction.predictedStart)
        }
        dates
    }

    // A recorded period with no end date adds no end marker. Predicted ends are worked out the
    // same way as in predictedPeriodDates, so the two stay in step.
    val periodEndDates = remember(activeRecords, cycleState.predictions, phaseInfo) {
        val periodLength = phaseInfo?.periodLength ?: DEFAULT_PERIOD_DURATION
        val dates = mutableSetOf<LocalDate>()
        for (record in activeRecords) {
            record.endDate?.let { dates.add(it) }
        }
        for (prediction in cycleState.predictions) {
            val start = prediction.predictedStart
            val end = prediction.predictedEnd ?: start.plus(periodLength - 1, DateTimeUnit.DAY)
            dates.add(end)
        }
        dates
    }

    // This hides the jump-to-today button while the current month is already shown.
    val isCurrentMonth = displayYearMonth.first == today.year && displayYearMonth.second == today.month

    // The result is null when there is no selection, no phaseInfo, or no phase info for that date.
    // Any of these makes the details area show the prompt instead.
    val selectedPhaseInfo = remember(selectedDate, phaseInfo, cycleState, sortedRecords) {
        if (phaseInfo == null || selectedDate == null) return@remember null
        CyclePhaseInfo.getPhaseInfo(selectedDate!!, cycleState, phaseInfo.cycleLength)
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(bottom = 80.dp),
    ) {
        // The header shows the month title in the center, previous and legend buttons on the left,
        // and today and next buttons on the right.
        item {
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "${monthDisplayName(displayYearMonth.second)} ${displayYearMonth.first}",
                    modifier = Modifier.align(Alignment.Center),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Row(
                    modifier = Modifier.align(Alignment.CenterStart),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The previous and next buttons move one page from wherever the pager is now,
                    // so one tap moves one month.
                    IconButton(onClick = {
                        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                    }) {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
                    }
                    IconButton(
                        onClick = { showLegend = true },
                        modifier = Modifier.size(32.dp),
                    ) {
                        Icon(Icons.Filled.Info, contentDescription = null)
                    }
                }
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Jumping to CENTER_PAGE changes the page, and the LaunchedEffect above then
                    // selects today again.
                    if (!isCurrentMonth) {
                        IconButton(onClick = {
                            coroutineScope.launch { pagerState.animateScrollToPage(CENTER_PAGE) }
                        }) {
                            Icon(Icons.Filled.Today, contentDescription = null)
                        }
                    }
                    IconButton(onClick = {
                        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    }) {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                }
            }
        }

        item {
            // Every page works out its own month from its offset but receives the same date sets,
            // so those sets have to cover every month that can be shown.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
            ) { page ->
                val monthDiff = page - CENTER_PAGE
                val target = today.plus(monthDiff, DateTimeUnit.MONTH)
                DetailMonthGrid(
                    year = target.year,
                    month = target.month,
                    today = today,
                    periodDates = periodDates,
                    predictedPeriodDates = predictedPeriodDates,
                    ovulationPeakDates = ovulationPeakDates,
                    periodStartDates = periodStartDates,
                    periodEndDates = periodEndDates,
                    selectedDate = selectedDate,
                    onDateClick = { date -> selectedDate = date },
                    allRecords = activeRecords,
                    predictions = cycleState.predictions,
                    phaseInfo = phaseInfo,
                )
            }
        }

        item {
            HorizontalDivider()
        }

        // Both values must be present. selectedPhaseInfo is only non-null when selectedDate is,
        // and the check repeats it so the later `!!` has something to rest on.
        if (selectedDate != null && selectedPhaseInfo != null) {
            val phase = selectedPhaseInfo.phase
            val dayInCycle = selectedPhaseInfo.dayInCycle
            val cycleLength = selectedPhaseInfo.cycleLength
            // A local copy of the selection, taken once for this composition, which the items and
            // click handlers below capture.
            val date = selectedDate!!
            item {
                ListItem(
                    headlineContent = { Text("Cycle day") },
                    modifier = Modifier.clip(MaterialTheme.shapes.extraLarge),
                    trailingContent = {
                        Text(
                            text = stringResource(Res.string.home_day_in_cycle, dayInCycle, cycleLength),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    },
                    colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
                )
            }
            // When the selected day is an ovulation peak, the peak label replaces the phase name.
            // Tapping the row opens the explanation sheet, which is built from the overall
            // phaseInfo and not from the selected date's info.
            item {
                val phaseColor = phase.color()
                val isOvulationPeak = ovulationPeakDates.contains(date)
                // Remembered inside this item, so the sheet's open flag is tied to this list item.
                var showPhaseSheet by remember { mutableStateOf(false) }
                ListItem(
                    headlineContent = { Text("Phase") },
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.extraLarge)
                        .clickable { showPhaseSheet = true },
                    trailingContent = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (isOvulationPeak) {
                                DecorShape(14, MaterialTheme.expressiveShapes.flower, color = OvulationColor)
                                SmallSpacer(6)
                                Text(
                                    text = stringResource(Res.string.detail_ovulation_day),
                                    color = OvulationColor,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            } else {
                                Box(
                                    modifier = Modifier
                                        .size(10.dp)
                                        .clip(RoundedCornerShape(50))
                                        .background(phaseColor),
                                )
                                SmallSpacer(6)
                                Text(
                                    text = phase.displayName(),
                                    color = phaseColor,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        }
                    },
                    colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
                )
                if (showPhaseSheet && phaseInfo != null) {
                    PhaseExplanationSheet(phaseInfo) { showPhaseSheet = false }
                }
            }
            // The tips card shows the description of the selected day's phase, aligned to the end.
            item {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.extraLarge,
                    tonalElevation = 1.dp,
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            text = stringResource(Res.string.detail_tips),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        SmallSpacer(4)
                        Text(
                            text = phase.description(),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                            textAlign = TextAlign.End,
                        )
                    }
                }
            }
            // Edit buttons only appear for today and past days. Future days are read-only here.
            if (date <= today) {
                item {
                    // An ongoing record (no end date) counts as running through today. For a
                    // record from the 3rd to the 7th: the 3rd is its start, the 5th is a middle
                    // day, and the 7th is its end. The 7th falls into none of the button branches
                    // below, so no button shows there. For an ongoing record, isEnd is always
                    // false, so today is a middle day.
                    val recordContaining = activeRecords.firstOrNull { date in it.startDate..(it.endDate ?: today) }
                    val isStart = recordContaining?.startDate == date
                    val isEnd = recordContaining?.endDate == date
                    val isMiddle = recordContaining != null && !isStart && !isEnd
                    // Outside any period: look for a period ending at most 3 days before or starting at most 3 days after
                    val nearbyRecord = if (recordContaining == null) {
                        // For example, with a record from the 10th to the 14th, tapping the 16th
                        // matches the end side (16 is after 14 and no later than 17). Tapping the
                        // 8th matches the start side (8 is before 10 and no earlier than the 7th).
                        // Ongoing records can only match on the start side. If several records
                        // match, the first in list order wins.
                        activeRecords.firstOrNull {
                            val end = it.endDate
                            (end != null && date > end && date <= end.plus(3, DateTimeUnit.DAY)) ||
                                (date < it.startDate && date >= it.startDate.minus(3, DateTimeUnit.DAY))
                        }
                    } else {
                        null
                    }

                    // The branches are checked in order, so a one-day record whose start and end
                    // are the same day offers removal, not ending.
                    if (isStart) {
                        FilledTonalButton(
                            onClick = {
                                coroutineScope.launch {
                                    // This removes the whole record the day belongs to, not just
                                    // this day.
                                    service.deleteRecord(recordContaining!!)
                                    onRefresh()
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(50),
                        ) {
                            Text("Remove this period")
                        }
                    } else if (isMiddle) {
                        FilledTonalButton(
                            onClick = {
                                coroutineScope.launch {
                                    // Setting the end to the tapped day shortens the period, or
                                    // closes an ongoing one.
                                    service.updateRecord(recordContaining!!.copy(endDate = date))
                                    onRefresh()
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(50),
                        ) {
                            Text("End period on this day")
                        }
                    } else if (nearbyRecord != null) {
                        // A date before the record's start can only have matched the start-side
                        // test, so it moves the start. Otherwise it moves the end.
                        val extendsStart = date < nearbyRecord.startDate
                        FilledTonalButton(
                            onClick = {
                                coroutineScope.launch {
                                    if (extendsStart) {
                                        service.updateRecord(nearbyRecord.copy(startDate = date))
                                    } else {
                                        service.updateRecord(nearbyRecord.copy(endDate = date))
                                    }
                                    onRefresh()
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(50),
                        ) {
                            Text("Extend period to this day")
                        }
                    } else if (recordContaining == null) {
                        FilledTonalButton(
                            onClick = {
                                coroutineScope.launch {
                                    service.addRecord(date)
                                    onRefresh()
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(50),
                        ) {
                            Text("Start period on this day")
                        }
                    }
                }
            }
        } else {
            // Shown when nothing is selected, for example after paging away from the current
            // month.
            item {
                Text(
                    text = "Select a date to see details",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }

    // The legend dialog sits outside the list. It is opened by the info button in the header and
    // closed by its onDismiss callback.
    if (showLegend) {
        CalendarLegendDialog(
            onDismiss = { showLegend = false },
        )
    }
}

/**
 * The month names are fixed English strings, whatever the device language.
 */
private fun monthDisplayName(month: Month): String {
    return when (month) {
        Month.JANUARY -> "January"
        Month.FEBRUARY -> "February"
        Month.MARCH -> "March"
        Month.APRIL -> "April"
        Month.MAY -> "May"
        Month.JUNE -> "June"
        Month.JULY -> "July"
        Month.AUGUST -> "August"
        Month.SEPTEMBER -> "September"
        Month.OCTOBER -> "October"
        Month.NOVEMBER -> "November"
        Month.DECEMBER -> "December"
    }
}

/**
 * Uses the Gregorian leap-year rule: for example, 2024 gives 29, 1900 gives 28 and 2000 gives 29.
 */
private fun daysInMonth(year: Int, month: Month): Int {
    return when (month) {
        Month.JANUARY, Month.MARCH,
        Month.MAY, Month.JULY,
        Month.AUGUST, Month.OCTOBER,
        Month.DECEMBER -> 31
        Month.APRIL, Month.JUNE,
        Month.SEPTEMBER, Month.NOVEMBER -> 30
        Month.FEBRUARY -> {
            if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28
        }
    }
}

/**
 * Lays out one month as a grid that starts on Monday. Each cell tests its date against the shared
 * sets passed in, and computes its own phase to decide whether to show the fertility bar.
 */
@Composable
private fun DetailMonthGrid(
    year: Int,
    month: Month,
    today: LocalDate,
    periodDates: Set<LocalDate>,
    predictedPeriodDates: Set<LocalDate>,
    ovulationPeakDates: Set<LocalDate>,
    periodStartDates: Set<LocalDate>,
    periodEndDates: Set<LocalDate>,
    selectedDate: LocalDate?,
    onDateClick: (LocalDate) -> Unit,
    allRecords: List<MenstrualRecord>,
    predictions: List<PredictedCycle>,
    phaseInfo: CyclePhaseInfo?,
) {
    val firstDayOfMonth = LocalDate(year, month, 1)
    // In kotlinx-datetime, DayOfWeek ordinals start at Monday = 0, so this is the number of blank
    // cells before the 1st. That matches the Monday-first labels below.
    val firstDayOffset = firstDayOfMonth.dayOfWeek.ordinal

    val daysInMonth = daysInMonth(year, month)

    val totalCells = firstDayOffset + daysInMonth
    // This is integer division rounded up. For example, a month starting on a Sunday (offset 6)
    // with 31 days needs 37 cells, so (37 + 6) / 7 = 6 rows.
    val rows = (totalCells + 6) / 7

    val onSurface = MaterialTheme.colorScheme.onSurface
    val primary = MaterialTheme.colorScheme.primary
    val error = MaterialTheme.colorScheme.error

    val weekdayLabels = listOf("M", "T", "W", "T", "F", "S", "S")

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            for (label in weekdayLabels) {
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    color = onSurface.copy(alpha = 0.4f),
                    style = MaterialTheme.typography.labelSmall,
                    textAlign = TextAlign.Center,
                )
            }
        }

        SmallSpacer(4)

        val dotSize = 4.dp

        for (row in 0 until rows) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                for (col in 0 until 7) {
                    val cellIndex = row * 7 + col
                    // For example, with an offset of 2, row 0 col 0 gives day -1 (a blank cell)
                    // and col 2 gives day 1.
                    val dayNumber = cellIndex - firstDayOffset + 1

                    if (dayNumber in 1..daysInMonth) {
                        val date = LocalDate(year, month, dayNumber)
                        val isToday = date == today
                        val isSelected = date == selectedDate
                        val isFuture = date > today
                        val isMenstrual = periodDates.contains(date)
                        // On days that are already recorded, the predicted bar is hidden, so the
                        // recorded bar wins.
                        val isPredicted = predictedPeriodDates.contains(date) && !isMenstrual
                        val isPeriodStart = periodStartDates.contains(date)
                        val isPeriodEnd = periodEndDates.contains(date)
                        // The phase is worked out per cell from a fresh CycleState made of the
                        // records and predictions. When phaseInfo is null, the default cycle
                        // length is used.
                        val datePhaseInfo = CyclePhaseInfo.getPhaseInfo(
                            date,
                            CycleState(allRecords, predictions, null, false),
                            phaseInfo?.cycleLength ?: DEFAULT_CYCLE_LENGTH,
                        )
                        // The fertility bar only shows on ovulation-phase days that no recorded or
                        // predicted period bar covers.
                        val isHighFertility = datePhaseInfo?.phase == CyclePhase.OVULATION && !isMenstrual && !isPredicted
                        val isOvulationPeak = ovulationPeakDates.contains(date)

                        // The text color is chosen in order: selected, then today, then future,
                        // then past. Future days are dimmed the most (alpha 0.25), and selected
                        // text uses onPrimary so it stays readable on the filled background.
                        val textColor: Color
                        if (isSelected) {
                            textColor = MaterialTheme.colorScheme.onPrimary
                        } else if (isToday) {
                            textColor = onSurface.copy(alpha = 0.8f)
                        } else if (isFuture) {
                            textColor = onSurface.copy(alpha = 0.25f)
                        } else {
                            textColor = onSurface.copy(alpha = 0.8f)
                        }

                        // Every day cell can be tapped, future days included. Each cell is 48dp
                        // tall and shares the row width with the others.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(48.dp)
                                .clickable { onDateClick(date) },
                            contentAlignment = Alignment.TopCenter,
                        ) {
                            // Today indicator - subtle background
                            if (isToday && !isSelected) {
                                // The subtle today background only shows when today is not
                                // selected, so it never sits under the selected background.
                                Box(
                                    modifier = Modifier
                                        .padding(top = dotSize)
                                        .size(32.dp)
                                        .background(
                                            color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f),
                                            shape = MaterialTheme.shapes.small,
                                        ),
                                )
                            }

                            // Selected indicator - primary filled background
                            if (isSelected) {
                                Surface(
                                    modifier = Modifier
                                        .padding(top = dotSize)
                                        .size(32.dp),
                                    shape = MaterialTheme.shapes.small,
                                    color = primary,
                                ) {}
                            }

                            Text(
                                text = dayNumber.toString(),
                                modifier = Modifier.padding(top = 10.dp),
                                color = textColor,
                                fontSize = 14.sp,
                                fontWeight = if (isToday || isSelected) FontWeight.Bold else FontWeight.Normal,
                            )

                            // Each cell gets at most one bottom bar, in this order: recorded
                            // period, predicted period, fertility.
                            if (isMenstrual) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(start = 6.dp, end = 6.dp, bottom = dotSize)
                                        .fillMaxWidth()
                                        .height(dotSize)
                                        .clip(RoundedCornerShape(50))
                                        .background(error),
                                )
                            } else if (isPredicted) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(start = 6.dp, end = 6.dp, bottom = dotSize)
                                        .fillMaxWidth()
                                        .height(dotSize)
                                        .clip(RoundedCornerShape(50))
                                        .background(error.copy(alpha = 0.5f)),
                                )
                            } else if (isHighFertility) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(start = 6.dp, end = 6.dp, bottom = dotSize)
                                        .fillMaxWidth()
                                        .height(dotSize)
                                        .clip(RoundedCornerShape(50))
                                        .background(OvulationColor),
                                )
                            }

                            // The start icon sits left of the center line and the end icon sits
                            // right of it, so a one-day period can show both.
                            if (isPeriodStart) {
                                Icon(
                                    imageVector = Icons.Filled.PlayArrow,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(12.dp)
                                        .align(Alignment.TopCenter)
                                        .offset(x = (-10).dp, y = 26.dp),
                                    tint = error.copy(alpha = 0.7f),
                                )
                            }

                            if (isPeriodEnd) {
                                Icon(
                                    imageVector = Icons.Filled.Pause,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(12.dp)
                                        .align(Alignment.TopCenter)
                                        .offset(x = 10.dp, y = 26.dp),
                                    tint = error.copy(alpha = 0.7f),
                                )
                            }

                            // The flower uses the same offset as the end icon, so on a day that is
                            // both an end and a peak, the two are drawn on top of each other.
                            if (isOvulationPeak) {
                                DecorShape(
                                    10,
                                    MaterialTheme.expressiveShapes.flower,
                                    Modifier
                                        .align(Alignment.TopCenter)
                                        .offset(x = 10.dp, y = 26.dp),
                                    OvulationColor,
                                )
                            }
                        }
                    } else {
                        // Blank cells before the 1st and after the last day take up the same width
                        // as day cells, so the columns stay lined up.
                        Spacer(modifier = Modifier
                            .weight(1f)
                            .height(48.dp))
                    }
                }
            }
        }
    }
}
