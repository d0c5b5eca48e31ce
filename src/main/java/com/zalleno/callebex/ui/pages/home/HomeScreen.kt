/*
 * Shows the home page: it reads cycle length, period duration and the home mode from settings as
 * state, then loads the cycle state and phase info from MenstrualService. The load runs again
 * whenever any of those settings, a refresh counter or the sheet-open flag changes. A toolbar
 * switches between three views and opens settings. Below it, the chosen view is shown with a
 * button that opens a dialog to end the current period or record a new start. onRefresh only bumps
 * the counter; it is handed to the views and to the record helpers so that their edits re-run the
 * load.
 */
package com.zalleno.callebex.ui.pages.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BarChart
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalleno.callebex.domain.menstrual.CyclePhaseInfo
import com.zalleno.callebex.domain.menstrual.CycleState
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.DEFAULT_CYCLE_LENGTH
import com.zalleno.callebex.domain.settings.DEFAULT_PERIOD_DURATION
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.ui.pages.sheet.SheetViewModel
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import kotlin.time.Clock
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.btn_record_period
import callebex.composeapp.generated.resources.date_n_days_ago
import callebex.composeapp.generated.resources.date_yesterday
import callebex.composeapp.generated.resources.day_picker_hint
import callebex.composeapp.generated.resources.day_picker_recorded
import callebex.composeapp.generated.resources.detail_cycle_status
import callebex.composeapp.generated.resources.dialog_cancel
import callebex.composeapp.generated.resources.dialog_confirm
import callebex.composeapp.generated.resources.end_period_question
import callebex.composeapp.generated.resources.home_cycle_calendar
import callebex.composeapp.generated.resources.home_end_period
import callebex.composeapp.generated.resources.legend_today
import callebex.composeapp.generated.resources.record_end_date
import callebex.composeapp.generated.resources.settings_title
import callebex.composeapp.generated.resources.start_period_question
import callebex.composeapp.generated.resources.stats_chart_title

/** How many days back the record dialog offers, today included. */
private const val PICKABLE_DAYS = 8

/**
 * onOpenSettings is called only from the toolbar's settings button; sheetViewModel is read for its
 * open record sheet and is also passed to the statistics view.
 */
@Composable
fun HomeScreen(
    menstrualService: MenstrualService,
    sheetViewModel: SheetViewModel,
    settingsRepo: SettingsRepository,
    onOpenSettings: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Until the flows emit, the defaults are used, so the first load may run with default values
    // and run again once the stored values arrive.
    val cycleLength by settingsRepo.cycleLength.collectAsState(DEFAULT_CYCLE_LENGTH)
    val periodDuration by settingsRepo.periodDuration.collectAsState(DEFAULT_PERIOD_DURATION)
    // The mode starts as null, and the calendar is shown both before the stored key arrives and
    // whenever fromKey yields null.
    val modeKey by settingsRepo.homeMode.collectAsState(null)
    val mode = modeKey?.let { HomeMode.fromKey(it) } ?: HomeMode.CALENDAR

    // The counter carries no meaning of its own; it is only an effect key, and each increment
    // restarts the load below.
    var refreshCount by remember { mutableIntStateOf(0) }
    val onRefresh: () -> Unit = { refreshCount++ }
    var state by remember { mutableStateOf<CycleState?>(null) }
    var phaseInfo by remember { mutableStateOf<CyclePhaseInfo?>(null) }
    // The calendar's record sheet gives no callback, so the state is read again when a sheet closes.
    val sheetOpen = sheetViewModel.recordDetail != null
    // Changing any key cancels a load still running and starts a new one. sheetOpen flips both
    // when a sheet opens and when it closes, so a load runs at both points.
    LaunchedEffect(cycleLength, periodDuration, refreshCount, sheetOpen) {
        val newState = menstrualService.getCycleState(cycleLength, periodDuration)
        // Phase info is computed from the fresh newState rather than from `state`, so the two
        // values always come from the same load.
        phaseInfo = menstrualService.getPhaseInfo(newState, cycleLength)
        state = newState
    }
    var showRecordDialog by remember { mutableStateOf(false) }

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.safeDrawingPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Buttons follow the enum's order. A tap only writes the key to settings, and the
                // highlight moves when the homeMode flow emits it back; tapping the current mode
                // rewrites the same key.
                for (m in HomeMode.entries) {
                    FilledIconToggleButton(
                        checked = m == mode,
                        onCheckedChange = { scope.launch { settingsRepo.setHomeMode(m.key) } },
                    ) {
                        val (icon, label) = when (m) {
                            HomeMode.CALENDAR -> Icons.Outlined.CalendarMonth to Res.string.home_cycle_calendar
                            HomeMode.DETAIL -> Icons.Outlined.DateRange to Res.string.detail_cycle_status
                            HomeMode.STATS -> Icons.Outlined.BarChart to Res.string.stats_chart_title
                        }
                        Icon(icon, contentDescription = stringResource(label))
                    }
                }
                // This weighted empty box takes the free width and pushes the settings button to
                // the far end.
                Box(Modifier.weight(1f))
                IconButton(onClick = onOpenSettings) {
                    Icon(Icons.Outlined.Settings, contentDescription = stringResource(Res.string.settings_title))
                }
            }
            // Until the first load sets state, the toolbar is all that shows; there is no loading
            // indicator.
            val current = state ?: return@Column
            Box(Modifier.weight(1f)) {
                when (mode) {
                    HomeMode.CALENDAR -> HomeCalendar(current, phaseInfo, Modifier.fillMaxSize().padding(horizontal = 24.dp))
                    HomeMode.DETAIL -> DetailCalendarView(current, phaseInfo, menstrualService, onRefresh)
                    // The detail and statistics views get onRefresh so that their own edits reload
                    // the state here.
                    HomeMode.STATS -> HomeStatistics(current, sheetViewModel, onRefresh)
                }
                // Statistics has no room below its list; the calendars keep some for this button.
                if (mode != HomeMode.STATS) {
                    ExtendedFloatingActionButton(
                        onClick = { showRecordDialog = true },
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp),
                    ) {
                        // The label follows current.inPeriod, which is the same flag that picks
                        // the action on confirm.
                        Text(stringResource(if (current.inPeriod) Res.string.home_end_period else Res.string.btn_record_period))
                    }
                }
            }
            if (showRecordDialog) {
                // The dialog is hidden before the save is launched, so it does not wait for the
                // save to finish.
                RecordPeriodDialog(current, onDismiss = { showRecordDialog = false }) { date ->
                    showRecordDialog = false
                    // rememberCoroutineScope ties the save to this composable, so leaving the
                    // screen cancels a save still in progress.
                    scope.launch {
                        // During a period, the picked date becomes the end of the open record;
                        // otherwise a new period starts on it. Both helpers get onRefresh.
                        if (current.inPeriod) {
                            editRecordEndDate(menstrualService, current.currentRecord!!, date, onRefresh)
                        } else {
                            recordPeriodStartAndRefresh(menstrualService, date, onRefresh)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Today and the days before it: during a period, the day it ended (not before its start);
 * otherwise the day a new one began (not a day that is already recorded).
 */
@Composable
private fun RecordPeriodDialog(state: CycleState, onDismiss: () -> Unit, onConfirm: (LocalDate) -> Unit) {
    // Today is read from the system clock in the device's time zone on every recomposition.
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    // Days run newest first, for example with today Mar 10 they run from Mar 10 back to Mar 3.
    // During a period that started on Mar 7, the filter keeps only Mar 10 down to Mar 7.
    val days = (0 until PICKABLE_DAYS).map { today.minus(it, DateTimeUnit.DAY) }.filter {
        !state.inPeriod || it >= state.currentRecord!!.startDate
    }
    // A day counts as recorded only outside a period, and only if it falls inside some record; an
    // open record is treated as ending today. For example, a record from Mar 1 to Mar 5 marks Mar
    // 3–5 of the window as recorded.
    fun recorded(day: LocalDate) =
        !state.inPeriod && state.records.any { day in it.startDate..(it.endDate ?: today) }
    // The newest unrecorded day is preselected; if every day is recorded, this is null and the
    // confirm button stays disabled. With no keys, it is computed once per dialog.
    var selected by remember { mutableStateOf(days.firstOrNull { !recorded(it) }) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(if (state.inPeriod) Res.string.end_period_question else Res.string.start_period_question)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(stringResource(if (state.inPeriod) Res.string.record_end_date else Res.string.day_picker_hint))
                // The filter removes only older days from the tail, so each index still equals the
                // number of days before today.
                days.forEachIndexed { ago, day ->
                    val enabled = !recorded(day)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(selected = day == selected, enabled = enabled) { selected = day },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null because the row's selectable handles the click, so the
                        // whole row is the touch target and a recorded day cannot be picked.
                        RadioButton(selected = day == selected, onClick = null, enabled = enabled)
                        Text(
                            when (ago) {
                                0 -> stringResource(Res.string.legend_today)
                                1 -> stringResource(Res.string.date_yesterday)
                                else -> stringResource(Res.string.date_n_days_ago, ago)
                            },
                            modifier = Modifier.weight(1f).padding(start = 8.dp),
                        )
                        // A recorded day stays listed, disabled and with a small label, rather
                        // than being dropped from the list.
                        if (!enabled) {
                            Text(
                                stringResource(Res.string.day_picker_recorded),
                                style = MaterialTheme.typography.labelSmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { selected?.let(onConfirm) }, enabled = selected != null) {
                Text(stringResource(Res.string.dialog_confirm))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.dialog_cancel)) } },
    )
}
