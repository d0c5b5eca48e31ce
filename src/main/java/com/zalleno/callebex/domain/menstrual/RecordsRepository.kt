package com.zalleno.callebex.domain.menstrual

import kotlinx.coroutines.flow.Flow

/** Stores every record, deleted ones included. */
interface RecordsRepository {
    /** Every record, again after each change. */
    val records: Flow<List<MenstrualRecord>>

    suspend fun getAll(): List<MenstrualRecord>

    /** Inserts the record, or replaces the stored one with the same id. */
    suspend fun save(record: MenstrualRecord)
}

/** Daily notes; nothing in the app reads or writes them yet. */
interface DailyNoteRepository
