package com.zalleno.callebex.domain.menstrual

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import kotlinx.datetime.until
import kotlin.time.Clock

enum class CyclePhase { MENSTRUAL, FOLLICULAR, OVULATION, LUTEAL }

/** Days before the next start on which ovulation peaks. */
internal const val LUTEAL_DAYS = 14

/** Days either side of the peak that count as the ovulation phase. */
internal const val OVULATION_HALF_WINDOW = 2

/** Where a day lies in its cycle. */
data class CyclePhaseInfo(
    val phase: CyclePhase,
    val dayInCycle: Int,
    val cycleLength: Int,
    val periodLength: Int,
    val daysUntilNextPeriod: Int,
    val nextPeriodStart: LocalDate?,
) {
    companion object {
        /**
         * The cycle that holds [date] starts at the latest record or prediction start on or
         * before it. A prediction that has already passed starts no cycle: the period is late, so
         * the last record's cycle goes on and the days until the next period turn zero or
         * negative. Null when no cycle starts on or before [date].
         */
        fun getPhaseInfo(date: LocalDate, state: CycleState, cycleLength: Int): CyclePhaseInfo? {
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            val record = state.records.filter { it.startDate <= date }.maxByOrNull { it.startDate }
            val prediction = state.predictions
                .filter { it.predictedStart <= date && it.predictedStart > today }
                .maxByOrNull { it.predictedStart }
            val start: LocalDate
            val periodEnd: LocalDate
            if (prediction != null && (record == null || prediction.predictedStart > record.startDate)) {
                start = prediction.predictedStart
                periodEnd = prediction.predictedEnd ?: start
            } else if (record != null) {
                start = record.startDate
                periodEnd = record.endDate ?: maxOf(today, start)
            } else {
                return null
            }
            val next = nextStart(start, state.records, state.predictions, cycleLength)
            val peak = next.minus(LUTEAL_DAYS, DateTimeUnit.DAY)
            val phase = when {
                date <= periodEnd -> CyclePhase.MENSTRUAL
                date < peak.minus(OVULATION_HALF_WINDOW, DateTimeUnit.DAY) -> CyclePhase.FOLLICULAR
                date <= peak.plus(OVULATION_HALF_WINDOW, DateTimeUnit.DAY) -> CyclePhase.OVULATION
                else -> CyclePhase.LUTEAL
            }
            return CyclePhaseInfo(
                phase = phase,
                dayInCycle = start.until(date, DateTimeUnit.DAY).toInt() + 1,
                cycleLength = start.until(next, DateTimeUnit.DAY).toInt(),
                periodLength = start.until(periodEnd, DateTimeUnit.DAY).toInt() + 1,
                daysUntilNextPeriod = date.until(next, DateTimeUnit.DAY).toInt(),
                nextPeriodStart = next,
            )
        }

        /** The next record's start, else the next prediction's, else [start] + [cycleLength]. */
        internal fun nextStart(
            start: LocalDate,
            records: List<MenstrualRecord>,
            predictions: List<PredictedCycle>,
            cycleLength: Int,
        ): LocalDate =
            records.map { it.startDate }.filter { it > start }.minOrNull()
                ?: predictions.map { it.predictedStart }.filter { it > start }.minOrNull()
                ?: start.plus(cycleLength, DateTimeUnit.DAY)
    }
}
