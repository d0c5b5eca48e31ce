/*
 * Persists menstrual records as one JSON-encoded list under a single string key. Reads decode the
 * whole list; save rewrites it inside one DataStore edit, replacing any record with the same id.
 */
package com.zalleno.callebex.infrastructure.persistence

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zalleno.callebex.domain.menstrual.DailyNoteRepository
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.domain.menstrual.RecordsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

private val RECORDS_KEY = stringPreferencesKey("menstrual_records")

/** Keeps every record, deleted ones included, as one JSON list in the Preferences DataStore. */
class DataStoreRecordsRepository(private val dataStore: DataStore<Preferences>) : RecordsRepository {
    // distinctUntilChanged stops a new emission when edits to other keys leave the decoded list
    // equal.
    override val records: Flow<List<MenstrualRecord>> = dataStore.data.map { decode(it) }.distinctUntilChanged()

    override suspend fun getAll(): List<MenstrualRecord> = decode(dataStore.data.first())

    override suspend fun save(record: MenstrualRecord) {
        dataStore.edit { prefs ->
            val others = decode(prefs).filterNot { it.id == record.id }
            prefs[RECORDS_KEY] = Json.encodeToString(others + record)
        }
    }

    private fun decode(prefs: Preferences): List<MenstrualRecord> =
        prefs[RECORDS_KEY]?.let { Json.decodeFromString<List<MenstrualRecord>>(it) }.orEmpty()
}

/** Daily notes share the records' DataStore; nothing reads or writes them yet. */
@Suppress("unused")
class DataStoreDailyNoteRepository(private val dataStore: DataStore<Preferences>) : DailyNoteRepository
