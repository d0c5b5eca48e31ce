/*
 * UI tests of the settings screen: switching the language to Chinese, changing the cycle length
 * and seeing the new prediction on home, and clearing all data back to the disclaimer with an
 * empty DataStore. The default locale is read when each test instance is created and restored
 * after each test.
 */
package com.zalleno.callebex

import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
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
    /**
     * JUnit creates a new instance for each test, so this is read before that test changes
     * anything.
     */
    private val systemLocale = Locale.getDefault()

    /** LocalAppLocale sets the process-wide default locale; later tests must not inherit it. */
    @After
    fun restoreLocale() = Locale.setDefault(systemLocale)

    @Test
    fun choosingChineseShowsTheSettingsTitleInChinese() {
        seedAppData()
        rule.openSettings()
        rule.onNodeWithText("中文").performClick()
        // The settings title and the cycle length row are then both expected in Chinese.
        rule.waitForText("设置")
        rule.onNodeWithText("周期长度").assertExists()
    }

    @Test
    fun aNewCycleLengthMovesTheNextPredictedStart() {
        // A 5-day period that started 10 days ago.
        val start = Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(10, DateTimeUnit.DAY)
        seedAppData { _, service -> service.backfillPeriod(start, start.plus(4, DateTimeUnit.DAY)) }
        val scenario = rule.openSettings()
        rule.onNodeWithText("Cycle length").performClick()
        // The dialog's buttons in order: -, +, Cancel, OK.
        val plusButton = rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1]
        plusButton.performClick()
        // One press raises the length from 28 to 29; the second makes it 30.
        rule.onNodeWithText("29 days").assertExists()
        plusButton.performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("30 days")

        // Back on Home, the next period starts 30 days after the seeded start.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // 20 is the new 30-day cycle minus the 10 days since the seeded start.
        rule.waitForText("20 days")
    }

    @Test
    fun clearingDataAfterConfirmingLeavesNothingAndShowsTheDisclaimer() {
        // A record and a changed cycle length, so both records and settings have something to
        // clear.
        seedAppData { settings, service ->
            service.addRecord(LocalDate(2026, 1, 5))
            settings.setCycleLength(31)
        }
        rule.openSettings()
        rule.onNodeWithText("Clear all data").performScrollTo().performClick()
        rule.onNodeWithText("Clear all data?").assertExists()
        rule.onNodeWithText("OK").performClick()
        // Clearing also drops the accepted disclaimer, so the app opens on it again.
        rule.waitForText("I understand")
        // No records, no settings: the whole DataStore is empty.
        rule.waitUntil(5_000) { runBlocking { storedData().data.first().asMap().isEmpty() } }
    }
}
