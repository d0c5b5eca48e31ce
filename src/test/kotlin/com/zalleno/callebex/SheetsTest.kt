/*
 * These Robolectric Compose tests cover the sheets that open from Home's calendar. Each test first
 * seeds one finished period into the app's DataStore with seedAppData, then launches MainActivity
 * on a 411×1200 dp screen. The UI is driven by its visible texts, and storedRecords reads the file
 * back to check what was saved. Dates are built from today's month, so the seeded days always fall
 * inside the calendar month shown first.
 */
package com.zalleno.callebex

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Clock

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class SheetsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Taken from the system clock and zone, so every date in these tests moves with the day the
     * tests run.
     */
    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    private val monthStart = LocalDate(today.year, today.month, 1)

    /** Seeds one finished period and opens Home in calendar mode. */
    private fun showCalendar(start: LocalDate, end: LocalDate) {
        // This must finish before launch, because the activity reads the DataStore file as it
        // starts.
        seedAppData { _, service -> service.backfillPeriod(start, end) }
        ActivityScenario.launch(MainActivity::class.java)
    }

    /** Taps the day in this month's block (the first calendar cell showing it). */
    private fun tapDay(day: Int) {
        rule.waitForText(day.toString())
        rule.onAllNodesWithText(day.toString()).onFirst().performClick()
    }

    /**
     * Builds the text the date picker shows for a day, such as "March 5, 2025", from the month
     * enum's name. It is matched as a substring.
     */
    private fun pickerDay(date: LocalDate) =
        "${date.month.name.lowercase().replaceFirstChar { it.uppercase() }} ${date.day}, ${date.year}"

    @Test
    fun tapOnRecordedDayOpensSheetAndEndDateEditReachesCalendar() {
        showCalendar(monthStart, LocalDate(today.year, today.month, 3))
        tapDay(2)
        rule.waitForText("Period start date")
        // The sheet shows the record's bounds as ISO dates, for example 2025-03-01 and 2025-03-03.
        rule.onNodeWithText(monthStart.toString()).assertExists()
        rule.onNodeWithText(LocalDate(today.year, today.month, 3).toString()).assertExists()
        rule.onNodeWithText("Edit end date").performClick()
        val newEnd = LocalDate(today.year, today.month, 5)
        rule.onNodeWithText(pickerDay(newEnd), substring = true).performClick()
        rule.onNodeWithText("OK").performClick()
        // Waits for the sheet to close so that the change has been written before the file is
        // read.
        rule.waitUntil { rule.onAllNodesWithText("Period start date").fetchSemanticsNodes().isEmpty() }
        // The edit changes the existing record rather than adding one, so there is still exactly
        // one.
        assertEquals(newEnd, storedRecords().single().endDate)
        // Day 5 is now a recorded day of the calendar: tapping it opens the changed record.
        tapDay(5)
        rule.waitForText(newEnd.toString())
    }

    @Test
    fun deleteAsksFirstThenRemovesRecordFromCalendar() {
        showCalendar(monthStart, LocalDate(today.year, today.month, 3))
        tapDay(2)
        rule.waitForText("Delete this entry")
        rule.onNodeWithText("Delete this entry").performClick()
        rule.onNodeWithText("Cancel").performClick()
        // Cancel only closes the confirmation dialog; the record stays unflagged.
        rule.waitUntil { rule.onAllNodesWithText("Delete record?").fetchSemanticsNodes().isEmpty() }
        assertTrue(storedRecords().none { it.isDeleted })
        rule.onNodeWithText("Delete this entry").performClick()
        rule.onNodeWithText("Delete").performClick()
        // The test waits until "Last period" is gone from Home, which shows the deletion has
        // reached the calendar.
        rule.waitUntil { rule.onAllNodesWithText("Last period").fetchSemanticsNodes().isEmpty() }
        // The record is still stored, only flagged as deleted, and no sheet for it remains.
        assertTrue(storedRecords().single().isDeleted)
        rule.onNodeWithText("Delete this entry").assertDoesNotExist()
    }

    @Test
    fun phaseSheetMarksTodaysPhaseAndCountsDaysToTheOthers() {
        // Day 21 of a 28-day cycle is luteal; follicular and ovulation come again after the next period.
        showCalendar(today.minus(20, DateTimeUnit.DAY), today.minus(16, DateTimeUnit.DAY))
        // The period began 20 days ago, so today is day 21. With a 28-day cycle, the next start
        // comes in 28 − 20 = 8 days.
        rule.waitForText("8 days")
        rule.onNodeWithText("8 days").performClick()
        rule.waitForText("Now")
        rule.onNodeWithText("in 8 days").assertExists()
        // The next period starts in 8 days and lasts 5 days (16 to 20 days ago, inclusive), so day
        // 6 of the next cycle is 13 days away.
        rule.onNodeWithText("in 13 days").assertExists()
        // Day 13 of the next cycle, where the ovulation phase begins in MenstrualServiceTest, is 8
        // + 12 = 20 days away.
        rule.onNodeWithText("in 20 days").assertExists()
    }
}
