/*
 * Drives the home screen in its calendar, detail and statistics modes on a 400 by 1000 dp screen.
 * Each test seeds periods counted back from the real current date, so predictions come out as
 * fixed day counts, then launches MainActivity.
 */
package com.zalleno.callebex

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import kotlin.time.Clock
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class HomeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Read from the system clock once per test instance; every seeded date is relative to it.
     */
    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    private fun daysAgo(n: Int): LocalDate = today.minus(n, DateTimeUnit.DAY)

    /** Seeds finished periods given as (start, end) days ago, the home mode, and opens the app. */
    private fun launchHome(vararg periods: Pair<Int, Int>, mode: String? = null): ActivityScenario<MainActivity> {
        seedAppData { settings, service ->
            periods.forEach { (start, end) -> service.backfillPeriod(daysAgo(start), daysAgo(end)) }
            // A null mode leaves the stored home mode as it is.
            mode?.let { settings.setHomeMode(it) }
        }
        // The scenario is returned so a test can close it and relaunch.
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun calendarShowsTheNextPeriodHero() {
        launchHome(10 to 6)
        // 18 is 28 minus the 10 days since the seeded start.
        rule.waitForText("18 days")
        // The hero's label, and the date below the first month.
        rule.onAllNodesWithText("Next period starts").assertCountEquals(2)
    }

    @Test
    fun detailModeStartsAndRemovesAPeriod() {
        // A period that ended 36 days ago leaves today outside any period, so detail mode offers
        // to start one.
        launchHome(40 to 36, mode = "detail")
        rule.waitForText("Start period on this day")
        rule.onNodeWithText("Start period on this day").performClick()
        rule.waitForText("Remove this period")
        // Removing the period just started brings back the start action.
        rule.onNodeWithText("Remove this period").performClick()
        rule.waitForText("Start period on this day")
    }

    @Test
    fun detailModeMovesAnOngoingPeriodsStartBack() {
        seedAppData { settings, service ->
            service.backfillPeriod(daysAgo(30), daysAgo(26))
            // An ongoing period from yesterday, so detail mode opens on today with the end action.
            service.addRecord(daysAgo(1))
            settings.setHomeMode("detail")
        }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("End period on this day")
        // Two days before the ongoing start, so choosing it extends the period backwards.
        val day = daysAgo(3)
        // On the 1st to the 3rd of a month the chosen day lies in the month before.
        if (day.month != today.month) {
            // onNode needs exactly one node with the PageLeft action, which moves the calendar one
            // month back.
            rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft)).performSemanticsAction(SemanticsActions.PageLeft)
        }
        rule.onNodeWithText(day.day.toString()).performClick()
        rule.onNodeWithText("Extend period to this day").performClick()
        rule.waitForText("Remove this period")
        // The last stored record is the ongoing one with its start moved and still no end, not a
        // new finished period.
        assertEquals(day to null, storedRecords().map { it.startDate to it.endDate }.last())
    }

    @Test
    fun statisticsShowsBothAverages() {
        // Periods of 4, 4 and 7 days (average 5); cycles of 27 and 31 days (average 29).
        launchHome(70 to 67, 43 to 40, 12 to 6, mode = "stats")
        rule.waitForText("Average of last 6 cycles")
        rule.waitForText("5")
        rule.waitForText("29")
    }

    @Test
    fun chosenModeIsKeptAfterARestart() {
        val first = launchHome(10 to 6)
        // 18 days shows the calendar mode is active before the switch to statistics.
        rule.waitForText("18 days")
        rule.onNodeWithContentDescription("Cycle trend").performClick()
        rule.waitForText("Average of last 6 cycles")
        first.close()
        // The second launch seeds nothing, so the statistics heading can only come from the stored
        // mode.
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("Average of last 6 cycles")
    }

    @Test
    fun recordingAStartFromHomePutsTodayInAPeriod() {
        launchHome(30 to 26)
        rule.waitForText("Record period")
        rule.onNodeWithText("Record period").performClick()
        rule.waitForText("Start period now?")
        // OK confirms the dialog; home then shows today as day 1 of an ongoing period.
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("In period")
        rule.waitForText("Day 1")
        rule.onNodeWithText("End period").assertExists()
    }
}
