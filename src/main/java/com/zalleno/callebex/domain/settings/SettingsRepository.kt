/*
 * Stores the app's settings as typed keys in a Preferences DataStore and exposes each one as a
 * Flow with its default filled in. Readers collect these flows or take first() of them. Writers go
 * through the suspend setters, which all funnel into one private set that removes the key on null.
 * Notification prefs are kept as a single JSON string rather than as separate keys.
 */
package com.zalleno.callebex.domain.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zalleno.callebex.domain.notifications.NotificationPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * These defaults apply when no value is stored, including after a setter removed the key or
 * clearAll ran.
 */
const val DEFAULT_CYCLE_LENGTH = 28
const val DEFAULT_PERIOD_DURATION = 5

/** The cycle lengths and period durations, in days, that onboarding and Settings offer. */
val CYCLE_LENGTH_RANGE = 20..45
val PERIOD_DURATION_RANGE = 2..10

/**
 * The app's settings in the Preferences DataStore. Display mode: null follows the system, true is
 * dark, false is light. Language: null follows the system, else "en" or "zh".
 */
class SettingsRepository(private val dataStore: DataStore<Preferences>) {
    /**
     * These strings are the names under which values are saved; renaming one leaves earlier values
     * under the old name, so the default applies.
     */
    private object Keys {
        val cycleLength = intPreferencesKey("cycle_length")
        val periodDuration = intPreferencesKey("period_duration")
        val disclaimerAccepted = booleanPreferencesKey("disclaimer_accepted")
        val onboardingDone = booleanPreferencesKey("onboarding_done")
        val darkMode = booleanPreferencesKey("dark_mode")
        val language = stringPreferencesKey("language")
        val homeMode = stringPreferencesKey("home_mode")
        val notificationPrefs = stringPreferencesKey("notification_prefs")
        val healthSyncEnabled = booleanPreferencesKey("health_sync_enabled")
        val healthLastSync = longPreferencesKey("health_last_sync")
    }

    /**
     * Every flow maps the whole DataStore, so it emits again on an edit to any key, even when its
     * own value is unchanged.
     */
    val cycleLength: Flow<Int> = dataStore.data.map { it[Keys.cycleLength] ?: DEFAULT_CYCLE_LENGTH }
    val periodDuration: Flow<Int> = dataStore.data.map { it[Keys.periodDuration] ?: DEFAULT_PERIOD_DURATION }
    val disclaimerAccepted: Flow<Boolean> = dataStore.data.map { it[Keys.disclaimerAccepted] ?: false }
    val onboardingDone: Flow<Boolean> = dataStore.data.map { it[Keys.onboardingDone] ?: false }
    val darkMode: Flow<Boolean?> = dataStore.data.map { it[Keys.darkMode] }
    val language: Flow<String?> = dataStore.data.map { it[Keys.language] }
    val homeMode: Flow<String?> = dataStore.data.map { it[Keys.homeMode] }
    /**
     * Only a missing key yields the NotificationPrefs() defaults; a present string is always
     * decoded as JSON.
     */
    val notificationPrefs: Flow<NotificationPrefs> = dataStore.data.map { prefs ->
        prefs[Keys.notificationPrefs]?.let { Json.decodeFromString<NotificationPrefs>(it) } ?: NotificationPrefs()
    }
    val healthSyncEnabled: Flow<Boolean> = dataStore.data.map { it[Keys.healthSyncEnabled] ?: false }
    val healthLastSync: Flow<Long?> = dataStore.data.map { it[Keys.healthLastSync] }

    suspend fun setCycleLength(value: Int) = set(Keys.cycleLength, value)
    suspend fun setPeriodDuration(value: Int) = set(Keys.periodDuration, value)
    suspend fun setDisclaimerAccepted(value: Boolean) = set(Keys.disclaimerAccepted, value)
    suspend fun setOnboardingDone(value: Boolean) = set(Keys.onboardingDone, value)
    /**
     * Passing null removes the key, so the flow goes back to null and the system setting is
     * followed.
     */
    suspend fun setDarkMode(value: Boolean?) = set(Keys.darkMode, value)
    suspend fun setLanguage(value: String?) = set(Keys.language, value)
    suspend fun setHomeMode(value: String) = set(Keys.homeMode, value)
    suspend fun setNotificationPrefs(value: NotificationPrefs) = set(Keys.notificationPrefs, Json.encodeToString(value))
    suspend fun setHealthSyncEnabled(value: Boolean) = set(Keys.healthSyncEnabled, value)
    suspend fun setHealthLastSync(epochMillis: Long) = set(Keys.healthLastSync, epochMillis)

    /** Removes everything the DataStore holds: settings, records and notes. */
    suspend fun clearAll() {
        // Every key in this DataStore is removed in one edit, so readers see the defaults
        // afterwards.
        dataStore.edit { it.clear() }
    }

    /** A null value removes the key, so its default applies again. */
    private suspend fun <T> set(key: Preferences.Key<T>, value: T?) {
        // edit suspends until the change is written, and its transform runs atomically against the
        // latest stored data.
        dataStore.edit { if (value == null) it.remove(key) else it[key] = value }
    }
}
