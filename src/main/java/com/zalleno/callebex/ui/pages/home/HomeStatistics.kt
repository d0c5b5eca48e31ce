/*
 * Turns cycle records into a statistics page. It drops deleted records, sorts the rest by start
 * date, and derives two rounded averages from the latest six samples: period length from
 * end-confirmed records, and cycle length from gaps between consecutive start dates. With no
 * records it shows only an empty-state message. Otherwise a lazy list shows the bar chart, an
 * averages card when either average exists, and one card per record, newest first. Tapping a card
 * opens that record's detail through the sheet view model and then calls onRefresh, while the
 * chart's info button raises a legend dialog held in local state.
 */
package com.zalleno.callebex.ui.pages.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalleno.callebex.domain.menstrual.CycleState
import com.zalleno.callebex.domain.settings.DEFAULT_CYCLE_LENGTH
import com.zalleno.callebex.ui.components.SmallSpacer
import com.zalleno.callebex.ui.pages.sheet.SheetViewModel

import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.until

import org.jetbrains.compose.resources.stringResource

import kotlin.math.roundToInt

import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.stats_avg_section_title
import callebex.composeapp.generated.resources.stats_cycle_days
import callebex.composeapp.generated.resources.stats_empty_message
import callebex.composeapp.generated.resources.stats_period_days

/**
 * Recomputes every statistic from cycleState on each recomposition, so the work grows with the
 * number of records.
 */
@Composable
fun HomeStatistics(
    cycleState: CycleState,
    sheetViewModel: SheetViewModel,
    onRefresh: () -> Unit
) {
    // This scope follows the composition, so a detail flow launched from a card is cancelled if
    // the page leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Kept with remember, so the flag survives recomposition but not recreation of the page.
    var showLegendDialog by remember { mutableStateOf(false) }

    // Oldest first, so last() is the newest start and takeLast(6) below picks the most recent
    // samples.
    val sortedRecords = cycleState.records.filterNot { it.isDeleted }.sortedBy { it.startDate }

    // 历史经期纪录，只保留已确认结束的
    val completePeriods = sortedRecords.filter { it.endDate != null && it.endConfirmed }

    // 历史周期间隔(天)
    val allIntervals = sortedRecords.zipWithNext().mapNotNull { (prev, curr) ->
        val days = prev.startDate.until(curr.startDate, DateTimeUnit.DAY).toInt()
        // Gaps are measured only between neighbours. Starts on Jan 1, Jan 10 and Feb 1 give 9
        // (dropped) and 22 (kept), and the Jan 1 to Feb 1 span is never counted. A single record
        // gives no pairs, so avgCycleLength is null.
        if (days < 14) return@mapNotNull null // 过滤掉小于14天的周期
        days
    }

    // 最近6次经期长度平均值
    val avgPeriodLength =
        if (completePeriods.isEmpty()) null
        else completePeriods.takeLast(6).map { record ->
            record.startDate.until(record.endDate!!, DateTimeUnit.DAY).toInt() + 1
        }.average().roundToInt()

    // 最近6次经期周期平均值
    val avgCycleLength =
        if (allIntervals.isEmpty()) null
        else allIntervals.takeLast(6).average().roundToInt()

    if (sortedRecords.isEmpty()) {
        // 无记录的状态
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(Res.string.stats_empty_message),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 32.dp)
            )
        }
        // Returning here also skips the legend dialog at the end, which is fine because only the
        // chart, drawn in the other branch, can open it.
        return
    } else {
        // 有经期记录的状态
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            item {
                // The chart receives the full sorted list and both averages, either of which may
                // be null.
                BarChartSection(
                    sortedRecords,
                    avgPeriodLength,
                    avgCycleLength,
                    onInfoClick = { showLegendDialog = true }
                )
            }

            // Period length counts both ends, so Mar 1 to Mar 5 is 4 days by until plus 1, giving
            // 5. roundToInt sends ties upward, so averages of 28 and 29 give 28.5, shown as 29.
            // The card is left out only when both averages are null.
            if (avgPeriodLength != null || avgCycleLength != null) {
                item { AveragesCard(avgPeriod = avgPeriodLength, avgCycle = avgCycleLength) }
            }

            item { SmallSpacer(8) }

            // 没有周期平均值时按28天计算
            val defaultCycleLength = avgCycleLength ?: DEFAULT_CYCLE_LENGTH
            // Records are listed newest first. Without any gap of 14 days or more, every card and
            // sheet uses DEFAULT_CYCLE_LENGTH.
            for (record in sortedRecords.reversed()) {
                // LazyColumn keys must be unique, so two non-deleted records sharing an id would
                // make it throw.
                item(key = record.id) {
                    // Only the record with the latest start can be active, and only while its end
                    // is unconfirmed; the match uses ==.
                    val isCurrentActive = record == sortedRecords.last() && !record.endConfirmed
                    RecordCard(
                        record = record,
                        allRecords = sortedRecords,
                        isCurrentActive = isCurrentActive,
                        predictedCycleLength = defaultCycleLength,
                        onCardClick = {
                            coroutineScope.launch {
                                // The sheet receives the same fallback-resolved cycle length that
                                // the card was given.
                                sheetViewModel.showAndHandleRecordDetail(
                                    record,
                                    defaultCycleLength
                                )
                                // Called only after showAndHandleRecordDetail returns, so the
                                // refresh follows the detail flow.
                                onRefresh()
                            }
                        }
                    )
                }
            }

            item { SmallSpacer(8) }
        }
    }

    // The dismiss callback clears the flag, which removes the dialog on the next recomposition.
    if (showLegendDialog) ChartLegendDialog { showLegendDialog = false }
}

/**
 * Shows the two averages side by side and prints "-" in place of a null value.
 */
@Composable
private fun AveragesCard(
    avgPeriod: Int?,
    avgCycle: Int?
) {
    Surface(
        shape = MaterialTheme.shapes.extraLarge,
        tonalElevation = 1.dp,
        modifier = Modifier.fillMaxWidth()
    ) {

        Column(Modifier.padding(horizontal = 24.dp, vertical = 24.dp)) {

            // The 6 passed into the title matches takeLast(6) in HomeStatistics, so change both
            // together.
            Text(
                text = stringResource(Res.string.stats_avg_section_title, 6),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            SmallSpacer(28)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = avgPeriod?.toString() ?: "-",
                        style = MaterialTheme.typography.headlineMedium,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    SmallSpacer(4)
                    Text(
                        text = stringResource(Res.string.stats_period_days),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = avgCycle?.toString() ?: "-",
                        style = MaterialTheme.typography.headlineMedium,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    SmallSpacer(4)
                    Text(
                        text = stringResource(Res.string.stats_cycle_days),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }

    }

}
