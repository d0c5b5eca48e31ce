package com.zalleno.callebex

import android.content.Context
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.infrastructure.persistence.DataStoreRecordsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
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
