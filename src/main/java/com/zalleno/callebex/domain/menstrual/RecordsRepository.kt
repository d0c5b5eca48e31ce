package com.zalleno.callebex.domain.menstrual

/** Stores every record, deleted ones included. */
interface RecordsRepository {
    suspend fun getAll(): List<MenstrualRecord>

    /** Inserts the record, or replaces the stored one with the same id. */
    suspend fun save(record: MenstrualRecord)
}

/** Daily notes; nothing in the app reads or writes them yet. */
interface DailyNoteRepository
