/*
 * Sheet content for one MenstrualRecord. It shows the start date, the end date (or an in-progress
 * label) and the number of period days. Once the cycle is loaded, it also shows the cycle's length
 * and ovulation peak date. Start and end dates are edited through one shared date picker, and
 * deletion needs a confirming dialog. The edits run in a coroutine scope tied to the sheet and are
 * handed to helpers from the home page together with onClose.
 */
package com.zalleno.callebex.ui.pages.sheet.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalleno.callebex.domain.menstrual.MenstrualCycle
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.ui.components.LocalDatePickerDialog
import com.zalleno.callebex.ui.components.SmallSpacer
import com.zalleno.callebex.ui.pages.home.deleteRecordAndRefresh
import com.zalleno.callebex.ui.pages.home.editRecordEndDate
import com.zalleno.callebex.ui.pages.home.extendRecordDates
import com.zalleno.callebex.ui.pages.home.periodDays
import com.zalleno.callebex.ui.pages.sheet.RecordDetailRequest
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import kotlin.time.Clock
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.detail_delete
import callebex.composeapp.generated.resources.detail_delete_body
import callebex.composeapp.generated.resources.detail_delete_confirm
import callebex.composeapp.generated.resources.detail_delete_title
import callebex.composeapp.generated.resources.detail_ovulation_day
import callebex.composeapp.generated.resources.dialog_cancel
import callebex.composeapp.generated.resources.dialog_confirm
import callebex.composeapp.generated.resources.edit_end_date
import callebex.composeapp.generated.resources.edit_start_date
import callebex.composeapp.generated.resources.history_in_progress
import callebex.composeapp.generated.resources.record_end_date
import callebex.composeapp.generated.resources.record_start_date
import callebex.composeapp.generated.resources.stats_cycle_days
import callebex.composeapp.generated.resources.stats_period_days
import callebex.composeapp.generated.resources.unit_days

/**
 * The record's dates, length and cycle, with its edits. Each edit is stored first and then
 * [onClose] runs, so the caller awaiting the sheet rereads the changed records.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecordDetailSheet(request: RecordDetailRequest, service: MenstrualService, onClose: () -> Unit) {
    val record = request.record
    // Today in the local time zone is used only as the picker's starting date for a record with no
    // end date.
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    // This scope is cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    val days = stringResource(Res.string.unit_days)
    // The cycle is null until it loads, so the cycle rows appear only after the lookup returns.
    var cycle by remember { mutableStateOf<MenstrualCycle?>(null) }
    // The cycle runs to the next record's start, else request.cycleLength days.
    LaunchedEffect(record) {
        // Keyed on the record, so the lookup runs once per shown record and not on every
        // recomposition.
        cycle = service.getMenstrualCycle(record, service.getRecords(), emptyList(), request.cycleLength)
    }
    // true while the start date is picked, false for the end date.
    var pickStart by remember { mutableStateOf<Boolean?>(null) }
    // Setting this only shows the confirming dialog; nothing is deleted until that dialog is
    // confirmed.
    var confirmDelete by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 24.dp)) {
        DetailRow(stringResource(Res.string.record_start_date), record.startDate.toString())
        DetailRow(
            stringResource(Res.string.record_end_date),
            record.endDate?.toString() ?: stringResource(Res.string.history_in_progress),
        )
        // The period day count comes from the periodDays helper, followed by the unit string.
        DetailRow(stringResource(Res.string.stats_period_days), "${periodDays(record)} $days")
        // Cycle length and ovulation peak both come from the loaded cycle.
        cycle?.let {
            DetailRow(stringResource(Res.string.stats_cycle_days), "${it.length} $days")
            DetailRow(stringResource(Res.string.detail_ovulation_day), it.ovulationPeakDate.toString())
        }
        SmallSpacer(16)
        // Setting pickStart to true, or to false on the next button, opens the same date picker
        // for the start or the end date.
        FilledTonalButton(onClick = { pickStart = true }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(Res.string.edit_start_date))
        }
        FilledTonalButton(onClick = { pickStart = false }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(Res.string.edit_end_date))
        }
        // Tapping only raises the confirmation dialog below.
        TextButton(onClick = { confirmDelete = true }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(Res.string.detail_delete), color = MaterialTheme.colorScheme.error)
        }
    }

    // One dialog serves both edits. It starts at the start date, at the end date, or at today when
    // the record has no end date. Only dismiss clears pickStart here.
    pickStart?.let { editStart ->
        LocalDatePickerDialog(
            initial = if (editStart) record.startDate else record.endDate ?: today,
            confirmLabel = stringResource(Res.string.dialog_confirm),
            onDismiss = { pickStart = null },
        ) { date ->
            scope.launch {
                // The start date goes through extendRecordDates and the end date through
                // editRecordEndDate. Both receive onClose, so closing follows the stored change.
                if (editStart) {
                    extendRecordDates(true, service, record, date, onClose)
                } else {
                    editRecordEndDate(service, record, date, onClose)
                }
            }
        }
    }

    // The flag is cleared before the delete is launched, so the dialog closes at once while the
    // deletion runs in the sheet's scope.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    scope.launch { deleteRecordAndRefresh(service, record, onClose) }
                }) { Text(stringResource(Res.string.detail_delete_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) { Text(stringResource(Res.string.dialog_cancel)) }
            },
            title = { Text(stringResource(Res.string.detail_delete_title)) },
            text = { Text(stringResource(Res.string.detail_delete_body)) },
        )
    }
}

/**
 * Shows the label on the left and its value at the trailing end of a list item.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    ListItem(headlineContent = { Text(label) }, trailingContent = { Text(value) })
}
