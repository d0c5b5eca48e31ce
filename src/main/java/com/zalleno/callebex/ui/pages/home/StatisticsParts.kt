/*
 * Draws menstrual-record statistics: a bar chart of recent cycles and periods, and one card per
 * record. Both views use cycleDays, which looks for the nearest later start in the whole record
 * list, and periodDays, which counts days inclusively and uses today as the end while a period is
 * ongoing. When the latest record has no cycle length, or its period is ongoing, the value comes
 * from an average or a predicted length and is drawn lighter. Dates are shown with two
 * kotlinx-datetime formats.
 */
package com.zalleno.callebex.ui.pages.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.ui.components.SmallSpacer
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.todayIn
import kotlinx.datetime.until
import kotlin.time.Clock
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.history_in_progress
import callebex.composeapp.generated.resources.stats_chart_title
import callebex.composeapp.generated.resources.stats_cycle_days
import callebex.composeapp.generated.resources.stats_period_days
import callebex.composeapp.generated.resources.unit_days

/**
 * Month and day, each zero-padded, so 2024-03-07 shows as "03/07". It has no year, to keep chart
 * labels and card end dates short.
 */
private val ShortDate = LocalDate.Format { monthNumber(); chars("/"); day() }
/**
 * The full form, so 2024-03-07 shows as "2024/03/07". It is used for a card's start date.
 */
private val FullDate = LocalDate.Format { year(); chars("/"); monthNumber(); chars("/"); day() }

/**
 * Uses the device's current time zone and is read again on every call. An ongoing period's day
 * count therefore grows as days pass, whenever the UI recomposes.
 */
private fun today() = Clock.System.todayIn(TimeZone.currentSystemDefault())

/** Days from the record's start to its end (or through today while it goes on), both counted. */
internal fun periodDays(record: MenstrualRecord): Int =
    record.startDate.until(record.endDate ?: today(), DateTimeUnit.DAY).toInt() + 1

/** Days from the record's start to the next record's start; null for the latest. */
private fun cycleDays(record: MenstrualRecord, records: List<MenstrualRecord>): Int? =
    records.map { it.startDate }.filter { it > record.startDate }.minOrNull()
        ?.let { record.startDate.until(it, DateTimeUnit.DAY).toInt() }

/**
 * One bar per recent record (the last six, oldest on top): the whole bar is its cycle, the red
 * part its period. The latest cycle and an ongoing period are predicted from the averages and
 * drawn lighter; without an average the latest cycle has no bar.
 */
@Composable
fun BarChartSection(records: List<MenstrualRecord>, avgPeriod: Int?, avgCycle: Int?, onInfoClick: () -> Unit) {
    // Keeps the last six records in list order, or all of them if there are fewer.
    val recent = records.takeLast(6)
    // Looks in the full list, not just recent, so each shown record can find its next start. Only
    // a record with no later start gets null.
    val cycles = recent.map { cycleDays(it, records) }
    // An ongoing period uses avgPeriod when there is one. Otherwise it counts through today.
    val periods = recent.map { if (it.endDate == null) avgPeriod ?: periodDays(it) else periodDays(it) }
    // Sets the common scale for all bars. Example: cycles [28, null], avgCycle 30, periods [5, 6]
    // give max(28, 30, 5, 6) = 30, so a 28-day cycle fills 28/30 of the width. The floor of 1
    // keeps the divisions below from dividing by zero.
    val maxDays = (cycles.map { it ?: avgCycle ?: 0 } + periods).max().coerceAtLeast(1)
    val primary = MaterialTheme.colorScheme.primary
    val error = MaterialTheme.colorScheme.error

    Surface(shape = MaterialTheme.shapes.extraLarge, tonalElevation = 1.dp, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(Res.string.stats_chart_title),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                IconButton(onClick = onInfoClick, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            }
            SmallSpacer(8)
            // Each row uses index i to line up with cycles and periods, which were built from
            // recent in the same order.
            recent.forEachIndexed { i, record ->
                val cycle = cycles[i] ?: avgCycle
                Row(
                    modifier = Modifier.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        record.startDate.format(ShortDate),
                        modifier = Modifier.width(44.dp),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // The Box stacks both bars from the left edge. The period bar is drawn second,
                    // so it sits on top of the cycle bar.
                    Box(Modifier.weight(1f).height(12.dp)) {
                        if (cycle != null) {
                            // cycles[i] is null only for a cycle filled in from avgCycle. That
                            // cycle gets the predicted alpha.
                            val alpha = if (cycles[i] == null) PREDICTED_ALPHA else ACTUAL_ALPHA
                            Bar(cycle.toFloat() / maxDays, primary.copy(alpha = alpha))
                        }
                        // Dimmed only when an ongoing period's length was taken from avgPeriod. An
                        // ongoing period counted through today stays at full strength.
                        val periodAlpha = if (record.endDate == null && avgPeriod != null) 0.45f else 1f
                        // The period bar is drawn even when the cycle has no bar.
                        Bar(periods[i].toFloat() / maxDays, error.copy(alpha = periodAlpha))
                    }
                    // Shows the actual or averaged cycle length, or "-" when neither exists.
                    Text(
                        cycle?.toString() ?: "-",
                        modifier = Modifier.width(24.dp),
                        style = MaterialTheme.typography.labelSmall,
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
    }
}

/**
 * Both bars share this pill shape. The fraction is clamped to 0..1 so a bar never goes past its
 * row.
 */
@Composable
private fun Bar(fraction: Float, color: Color) {
    Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).fillMaxHeight().clip(RoundedCornerShape(50)).background(color))
}

/**
 * A record's dates, its period days and its cycle days: up to the next record's start, or
 * [predictedCycleLength] (drawn lighter) for the latest.
 */
@Composable
fun RecordCard(
    record: MenstrualRecord,
    allRecords: List<MenstrualRecord>,
    isCurrentActive: Boolean,
    predictedCycleLength: Int,
    onCardClick: () -> Unit,
) {
    // Null only for a record with no later start. predictedCycleLength then stands in and is
    // dimmed to half alpha.
    val cycle = cycleDays(record, allRecords)
    val days = stringResource(Res.string.unit_days)
    Surface(
        onClick = onCardClick,
        shape = MaterialTheme.shapes.extraLarge,
        tonalElevation = 1.dp,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                // An ongoing record shows its start date and a trailing dash with nothing after
                // it.
                Text(
                    record.startDate.format(FullDate) + " – " + (record.endDate?.format(ShortDate) ?: ""),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                )
                // The in-progress label follows the caller's isCurrentActive flag, not the
                // record's endDate.
                if (isCurrentActive) {
                    Text(
                        stringResource(Res.string.history_in_progress),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            // For an ongoing record this counts through today.
            RecordFigure("${periodDays(record)} $days", Res.string.stats_period_days, 1f)
            RecordFigure("${cycle ?: predictedCycleLength} $days", Res.string.stats_cycle_days, if (cycle == null) 0.5f else 1f)
        }
    }
}

/**
 * Only the value is dimmed by alpha; the label keeps its own colour.
 */
@Composable
private fun RecordFigure(value: String, label: StringResource, alpha: Float) {
    Column(Modifier.padding(start = 16.dp), horizontalAlignment = Alignment.End) {
        Text(
            value,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha),
        )
        Text(stringResource(label), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
