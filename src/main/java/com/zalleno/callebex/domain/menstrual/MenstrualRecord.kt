package com.zalleno.callebex.domain.menstrual

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * One recorded period. A null [endDate] means the period is still going on (it runs through
 * today). Deleted records stay stored with [isDeleted] set; [endConfirmed] is true once the user
 * gave the end.
 */
@Serializable
data class MenstrualRecord(
    val id: String,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val createdAt: Long,
    val updatedAt: Long,
    val isDeleted: Boolean = false,
    val endConfirmed: Boolean = false,
)

/** A predicted period; [predictedEnd] is inclusive. */
data class PredictedCycle(
    val predictedStart: LocalDate,
    val predictedEnd: LocalDate?,
)

/**
 * The records that are not deleted, sorted by start, the predicted periods after them, the record
 * that holds today (if any) and whether today lies in a period.
 */
data class CycleState(
    val records: List<MenstrualRecord>,
    val predictions: List<PredictedCycle>,
    val currentRecord: MenstrualRecord?,
    val inPeriod: Boolean,
)

/** One cycle: from a period's start to the next start, with its ovulation peak. */
data class MenstrualCycle(
    val startDate: LocalDate,
    val nextStartDate: LocalDate,
    val length: Int,
    val ovulationPeakDate: LocalDate,
)
