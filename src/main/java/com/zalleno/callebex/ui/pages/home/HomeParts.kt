package com.zalleno.callebex.ui.pages.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zalleno.callebex.domain.menstrual.CyclePhase
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import kotlinx.datetime.Month

data class YearMonth(val year: Int, val month: Month)

@Composable
fun CyclePhase.color(): Color = Color.Unspecified

@Composable
fun CyclePhase.displayName(): String = name

@Composable
fun CyclePhase.description(): String = name

@Composable
fun CalendarLegendDialog(onDismiss: () -> Unit) {
}

@Composable
fun ChartLegendDialog(onDismiss: () -> Unit) {
}

@Composable
fun BarChartSection(records: List<MenstrualRecord>, avgPeriod: Int?, avgCycle: Int?, onInfoClick: () -> Unit) {
}

@Composable
fun RecordCard(
    record: MenstrualRecord,
    rawRecords: List<MenstrualRecord>,
    isCurrentActive: Boolean,
    predictedCycleLength: Int,
    onCardClick: () -> Unit,
) {
}
