package com.zalleno.callebex

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.infrastructure.persistence.DataStoreRecordsRepository
import com.zalleno.callebex.ui.navigation.SettingsRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import okio.FileSystem
import okio.Path.Companion.toPath
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val systemLocale = Locale.getDefault()

    /** LocalAppLocale sets the process-wide default locale; later tests must not inherit it. */
    @After
    fun restoreLocale() = Locale.setDefault(systemLocale)

    /**
     * Starts MainActivity on Home with Settings opened over it (an explicit deep link to the nav
     * graph, id 0, then Settings), as Home's settings button would.
     */
    private fun openSettings() {
        val ids = intArrayOf(0, SettingsRoute::class.qualifiedName.hashCode())
        val intent = Intent(context, MainActivity::class.java)
            .putExtra(NavController.KEY_DEEP_LINK_IDS, ids)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ActivityScenario.launch<MainActivity>(intent)
        rule.waitForText("Settings")
    }

    /** The app's DataStore file as it is on disk, read without opening a second DataStore on it. */
    private fun stored(): DataStore<Preferences> {
        val path = context.filesDir.resolve("callebex.preferences_pb").absolutePath.toPath()
        val prefs = runBlocking { FileSystem.SYSTEM.read(path) { PreferencesSerializer.readFrom(this) } }
        return object : DataStore<Preferences> {
            override val data = flowOf(prefs)
            override suspend fun updateData(transform: suspend (Preferences) -> Preferences) = error("read only")
        }
    }

    @Test
    fun choosingChineseShowsTheSettingsTitleInChinese() {
        seedAppData()
        openSettings()
        rule.onNodeWithText("中文").performClick()
        rule.waitForText("设置")
        rule.onNodeWithText("周期长度").assertExists()
    }

    @Test
    fun aNewCycleLengthMovesTheNextPredictedStart() {
        val start = Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(10, DateTimeUnit.DAY)
        seedAppData { _, records -> records.backfillPeriod(start, start.plus(4, DateTimeUnit.DAY)) }
        openSettings()
        rule.onNodeWithText("Cycle length").performClick()
        // The dialog's buttons in order: -, +, Cancel, OK.
        val plus = rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1]
        plus.performClick()
        rule.onNodeWithText("29 days").assertExists()
        plus.performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("30 days")

        // What Home predicts from the stored records and settings, now and after a restart.
        fun nextStart(): LocalDate? = runBlocking {
            val store = stored()
            val settings = SettingsRepository(store)
            MenstrualService(DataStoreRecordsRepository(store))
                .getCycleState(settings.cycleLength.first(), settings.periodDuration.first())
                .predictions.firstOrNull()?.predictedStart
        }
        rule.waitUntil(5_000) { nextStart() == start.plus(30, DateTimeUnit.DAY) }
    }

    @Test
    fun clearingDataAfterConfirmingLeavesNothingAndShowsTheDisclaimer() {
        seedAppData { settings, records ->
            records.addRecord(LocalDate(2026, 1, 5))
            settings.setCycleLength(31)
        }
        openSettings()
        rule.onNodeWithText("Clear all data").performScrollTo().performClick()
        rule.onNodeWithText("Clear all data?").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("I understand")
        // No records, no settings: the whole DataStore is empty.
        rule.waitUntil(5_000) { runBlocking { stored().data.first().asMap().isEmpty() } }
    }
}
