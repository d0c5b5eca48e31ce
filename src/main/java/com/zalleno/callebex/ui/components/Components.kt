/*
 * Holds shared Compose helpers plus the date classification used by the calendars. buildDateMap
 * walks each recorded and predicted period day by day into one map. The spacer and shape
 * composables wrap Modifier sizing. LocalDatePickerDialog adapts the Material3 date picker, which
 * works in UTC milliseconds, to LocalDate by way of epoch days.
 */
package com.zalleno.callebex.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.zalleno.callebex.domain.menstrual.CyclePhaseInfo
import com.zalleno.callebex.domain.menstrual.CycleState
import com.zalleno.callebex.domain.settings.DEFAULT_PERIOD_DURATION
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.dialog_cancel
import org.jetbrains.compose.resources.stringResource

/**
 * buildDateMap only ever stores PERIOD and PREDICTED_PERIOD.
 */
enum class DayType { NONE, PERIOD, PREDICTED_PERIOD }

/**
 * Recorded period days (an ongoing one runs through [today]) and predicted ones; a recorded day
 * wins over a predicted one. A prediction without an end lasts the phase info's period length.
 */
fun buildDateMap(state: CycleState, phaseInfo: CyclePhaseInfo?, today: LocalDate): Map<LocalDate, DayType> {
    val map = mutableMapOf<LocalDate, DayType>()
    fun mark(start: LocalDate, end: LocalDate, type: DayType) {
        var day = start
        while (day <= end) {
            // putIfAbsent keeps the first type set for a day, and records are marked before
            // predictions, which is why a recorded day wins.
            map.putIfAbsent(day, type)
            day = day.plus(1, DateTimeUnit.DAY)
        }
    }
    // A record with no end runs through today; one that starts after today marks nothing.
    state.records.forEach { mark(it.startDate, it.endDate ?: today, DayType.PERIOD) }
    val periodLength = phaseInfo?.periodLength ?: DEFAULT_PERIOD_DURATION
    state.predictions.forEach {
        // With no predictedEnd and a period length of 5, a start on the 10th marks the 10th to the
        // 14th; a length of 0 or less marks nothing.
        mark(it.predictedStart, it.predictedEnd ?: it.predictedStart.plus(periodLength - 1, DateTimeUnit.DAY), DayType.PREDICTED_PERIOD)
    }
    return map
}

@Composable
fun SmallSpacer(size: Int) {
    Spacer(Modifier.size(size.dp))
}

/** Takes the free height of the column. */
@Composable
fun ColumnScope.GrowSpacer() {
    Spacer(Modifier.weight(1f))
}

/** A filled [shape] of [size] dp. */
@Composable
fun DecorShape(size: Int, shape: Shape, modifier: Modifier = Modifier, color: Color) {
    Box(modifier.size(size.dp).clip(shape).background(color))
}

/**
 * A date picker dialog over LocalDate, opening on [initial]; only days that [selectable] accepts
 * can be picked. The picker counts days in UTC milliseconds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocalDatePickerDialog(
    initial: LocalDate,
    confirmLabel: String,
    onDismiss: () -> Unit,
    selectable: (LocalDate) -> Boolean = { true },
    onPick: (LocalDate) -> Unit,
) {
    // Epoch day 1 becomes 86,400,000 ms, which is UTC midnight of that day.
    fun LocalDate.millis() = toEpochDays() * MILLIS_PER_DAY
    fun Long.date() = LocalDate.fromEpochDays(this / MILLIS_PER_DAY)
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initial.millis(),
        selectableDates = object : SelectableDates {
            // The picker's millis are turned back into a date before selectable is asked, so the
            // caller only ever sees LocalDate values.
            override fun isSelectableDate(utcTimeMillis: Long) = selectable(utcTimeMillis.date())
        },
    )
    // Confirm closes the dialog first, then passes on the selection only if one exists; with no
    // selection it just dismisses.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                state.selectedDateMillis?.let { onPick(it.date()) }
            }) { Text(confirmLabel) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.dialog_cancel)) } },
    ) {
        DatePicker(state)
    }
}

private const val MILLIS_PER_DAY = 86_400_000L
