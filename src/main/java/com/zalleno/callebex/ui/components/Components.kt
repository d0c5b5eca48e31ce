package com.zalleno.callebex.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.zalleno.callebex.domain.menstrual.CyclePhaseInfo
import com.zalleno.callebex.domain.menstrual.CycleState
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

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
            map.putIfAbsent(day, type)
            day = day.plus(1, DateTimeUnit.DAY)
        }
    }
    state.records.forEach { mark(it.startDate, it.endDate ?: today, DayType.PERIOD) }
    val periodLength = phaseInfo?.periodLength ?: 5
    state.predictions.forEach {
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
