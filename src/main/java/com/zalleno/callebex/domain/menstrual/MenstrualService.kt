package com.zalleno.callebex.domain.menstrual

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import kotlinx.datetime.until
import kotlin.time.Clock
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** How many predicted periods follow the latest start. */
private const val PREDICTION_COUNT = 12

/**
 * Reads and changes the period records and derives the cycle from them. Each action has one
 * implementation; its other forms delegate to it.
 */
class MenstrualService(private val recordsRepository: RecordsRepository) {

    /** The records that are not deleted, sorted by start. */
    suspend fun getRecords(): List<MenstrualRecord> =
        recordsRepository.getAll().filterNot { it.isDeleted }.sortedBy { it.startDate }

    /** The stored records, again after each change (deleting one is a change too). */
    val recordChanges: Flow<List<MenstrualRecord>> get() = recordsRepository.records

    /**
     * Predictions step from the latest start by [cycleLength], each lasting [periodDuration] days.
     */
    suspend fun getCycleState(cycleLength: Int, periodDuration: Int): CycleState {
        val records = getRecords()
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        val predictions = records.lastOrNull()?.let { latest ->
            (1..PREDICTION_COUNT).map { i ->
                val start = latest.startDate.plus(cycleLength * i, DateTimeUnit.DAY)
                PredictedCycle(start, start.plus(periodDuration - 1, DateTimeUnit.DAY))
            }
        }.orEmpty()
        val current = records.firstOrNull { today in it.startDate..(it.endDate ?: today) }
        return CycleState(records, predictions, current, inPeriod = current != null)
    }

    /** Where today lies in its cycle, for the state that [getCycleState] gave. */
    fun getPhaseInfo(state: CycleState, cycleLength: Int): CyclePhaseInfo? =
        CyclePhaseInfo.getPhaseInfo(Clock.System.todayIn(TimeZone.currentSystemDefault()), state, cycleLength)

    /** Starts an ongoing period on [date]. */
    suspend fun addRecord(date: LocalDate): MenstrualRecord = newRecord(date, null)

    suspend fun recordPeriodStart(date: LocalDate): MenstrualRecord = addRecord(date)

    /** Records a finished period from [start] to [end]. */
    suspend fun backfillPeriod(start: LocalDate, end: LocalDate): MenstrualRecord = newRecord(start, end)

    /** Stores the record as given; an end date counts as confirmed by the user. */
    suspend fun updateRecord(record: MenstrualRecord) {
        recordsRepository.save(
            record.copy(
                endConfirmed = record.endConfirmed || record.endDate != null,
                updatedAt = Clock.System.now().toEpochMilliseconds(),
            )
        )
    }

    /** Moves the given bounds of a record; a null bound stays as it was. */
    suspend fun editRecordDates(id: String, startDate: LocalDate?, endDate: LocalDate?) {
        val record = recordsRepository.getAll().firstOrNull { it.id == id } ?: return
        updateRecord(record.copy(startDate = startDate ?: record.startDate, endDate = endDate ?: record.endDate))
    }

    /** Flags the record as deleted; it stays stored. */
    suspend fun deleteRecord(id: String) {
        val record = recordsRepository.getAll().firstOrNull { it.id == id } ?: return
        updateRecord(record.copy(isDeleted = true))
    }

    suspend fun deleteRecord(record: MenstrualRecord) = deleteRecord(record.id)

    /**
     * The cycle that starts with [record]: it runs to the next record's start, else the next
     * prediction's, else [cycleLength] days; ovulation peaks 14 days before the next start.
     */
    fun getMenstrualCycle(
        record: MenstrualRecord,
        records: List<MenstrualRecord>,
        predictions: List<PredictedCycle>,
        cycleLength: Int,
    ): MenstrualCycle {
        val next = CyclePhaseInfo.nextStart(record.startDate, records, predictions, cycleLength)
        return MenstrualCycle(
            startDate = record.startDate,
            nextStartDate = next,
            length = record.startDate.until(next, DateTimeUnit.DAY).toInt(),
            ovulationPeakDate = next.minus(LUTEAL_DAYS, DateTimeUnit.DAY),
        )
    }

    @OptIn(ExperimentalUuidApi::class)
    private suspend fun newRecord(start: LocalDate, end: LocalDate?): MenstrualRecord {
        val now = Clock.System.now().toEpochMilliseconds()
        val record = MenstrualRecord(
            id = Uuid.random().toString(),
            startDate = start,
            endDate = end,
            createdAt = now,
            updatedAt = now,
            endConfirmed = end != null,
        )
        recordsRepository.save(record)
        return record
    }
}
