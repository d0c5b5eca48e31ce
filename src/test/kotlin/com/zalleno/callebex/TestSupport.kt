package com.zalleno.callebex

import android.content.Context
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.test.core.app.ApplicationProvider
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.infrastructure.persistence.DataStoreRecordsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import okio.Path.Companion.toPath

/** Waits until a node shows [text]; the app's state arrives from the DataStore off the main thread. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 10_000) {
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
}

/** Starts MainActivity on Home (seed it first) and opens Settings with Home's settings button. */
fun ComposeTestRule.openSettings(): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    waitUntil(10_000) { onAllNodesWithContentDescription("Settings").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithContentDescription("Settings").performClick()
    waitForText("Settings")
    return scenario
}

/**
 * Runs [block] on the DataStore file that MainActivity opens, then closes that DataStore, so an
 * activity started afterwards reads what [block] wrote. [onboarded] first accepts the disclaimer
 * and finishes onboarding.
 */
fun seedAppData(onboarded: Boolean = true, block: suspend (SettingsRepository, MenstrualService) -> Unit = { _, _ -> }) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val job = SupervisorJob()
    val store = PreferenceDataStoreFactory.createWithPath(
        scope = CoroutineScope(Dispatchers.IO + job),
        produceFile = { context.filesDir.resolve("callebex.preferences_pb").absolutePath.toPath() },
    )
    val settings = SettingsRepository(store)
    runBlocking {
        if (onboarded) {
            settings.setDisclaimerAccepted(true)
            settings.setOnboardingDone(true)
        }
        block(settings, MenstrualService(DataStoreRecordsRepository(store)))
        job.cancelAndJoin()
    }
}

/** The app's DataStore file as it is on disk, read without opening a second DataStore on it. */
fun storedData(): DataStore<Preferences> {
    val path = ApplicationProvider.getApplicationContext<Context>().filesDir.resolve("callebex.preferences_pb").absolutePath.toPath()
    val prefs = runBlocking { FileSystem.SYSTEM.read(path) { PreferencesSerializer.readFrom(this) } }
    return object : DataStore<Preferences> {
        override val data = flowOf(prefs)
        override suspend fun updateData(transform: suspend (Preferences) -> Preferences) = error("read only")
    }
}

/** Every record stored in the app's DataStore file, deleted ones included. */
fun storedRecords(): List<MenstrualRecord> = runBlocking { DataStoreRecordsRepository(storedData()).getAll() }
