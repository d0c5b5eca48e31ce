package com.zalleno.callebex

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalleno.callebex.domain.menstrual.CycleState
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.menstrual.RecordsRepository
import com.zalleno.callebex.ui.pages.home.HomeCalendar
import com.zalleno.callebex.ui.pages.sheet.LocalSheetViewModel
import com.zalleno.callebex.ui.pages.sheet.SheetHost
import com.zalleno.callebex.ui.pages.sheet.SheetViewModel
import com.zalleno.callebex.ui.theme.AppTheme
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.time.Clock

private class MemoryRecords(vararg initial: MenstrualRecord) : RecordsRepository {
    val records = initial.toMutableList()
    override suspend fun getAll() = records.toList()
    override suspend fun save(record: MenstrualRecord) {
        records.removeAll { it.id == record.id }
        records += record
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class SheetsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    private val monthStart = LocalDate(today.year, today.month, 1)

    private fun record(start: LocalDate, end: LocalDate?) = MenstrualRecord("r1", start, end, 0, 0)

    /** HomeCalendar and SheetHost as App joins them; the calendar rereads the records whenever no sheet is open. */
    private fun showCalendar(repo: MemoryRecords) {
        val service = MenstrualService(repo)
        val sheets = SheetViewModel(service)
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent {
            var state by remember { mutableStateOf<CycleState?>(null) }
            LaunchedEffect(sheets.recordDetail) {
                if (sheets.recordDetail == null) state = service.getCycleState(28, 5)
            }
            AppTheme(false) {
                CompositionLocalProvider(LocalSheetViewModel provides sheets) {
                    state?.let { HomeCalendar(it, service.getPhaseInfo(it, 28)) }
                    SheetHost(sheets)
                }
            }
        } }
    }

    /** Taps the day in this month's block (the first calendar cell showing it). */
    private fun tapDay(day: Int) {
        rule.waitForText(day.toString())
        rule.onAllNodesWithText(day.toString()).onFirst().performClick()
    }

    private fun pickerDay(date: LocalDate) =
        "${date.month.name.lowercase().replaceFirstChar { it.uppercase() }} ${date.day}, ${date.year}"

    @Test
    fun tapOnRecordedDayOpensSheetAndEndDateEditReachesCalendar() {
        val repo = MemoryRecords(record(monthStart, LocalDate(today.year, today.month, 3)))
        showCalendar(repo)
        tapDay(2)
        rule.waitForText("Period start date")
        rule.onNodeWithText(monthStart.toString()).assertExists()
        rule.onNodeWithText(LocalDate(today.year, today.month, 3).toString()).assertExists()
        rule.onNodeWithText("Edit end date").performClick()
        val newEnd = LocalDate(today.year, today.month, 5)
        rule.onNodeWithText(pickerDay(newEnd), substring = true).performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitUntil { rule.onAllNodesWithText("Period start date").fetchSemanticsNodes().isEmpty() }
        assertEquals(newEnd, repo.records.single().endDate)
        // Day 5 is now a recorded day of the calendar: tapping it opens the changed record.
        tapDay(5)
        rule.waitForText(newEnd.toString())
    }

    @Test
    fun deleteAsksFirstThenRemovesRecordFromCalendar() {
        val repo = MemoryRecords(record(monthStart, LocalDate(today.year, today.month, 3)))
        showCalendar(repo)
        tapDay(2)
        rule.waitForText("Delete this entry")
        rule.onNodeWithText("Delete this entry").performClick()
        rule.onNodeWithText("Cancel").performClick()
        rule.waitUntil { rule.onAllNodesWithText("Delete record?").fetchSemanticsNodes().isEmpty() }
        assertTrue(repo.records.none { it.isDeleted })
        rule.onNodeWithText("Delete this entry").performClick()
        rule.onNodeWithText("Delete").performClick()
        rule.waitUntil { rule.onAllNodesWithText("Last period").fetchSemanticsNodes().isEmpty() }
        assertTrue(repo.records.single().isDeleted)
        rule.onNodeWithText("Delete this entry").assertDoesNotExist()
    }

    @Test
    fun phaseSheetMarksTodaysPhaseAndCountsDaysToTheOthers() {
        // Day 21 of a 28-day cycle is luteal; follicular and ovulation come again after the next period.
        showCalendar(MemoryRecords(record(today.minus(20, DateTimeUnit.DAY), today.minus(16, DateTimeUnit.DAY))))
        rule.waitForText("8 days")
        rule.onNodeWithText("8 days").performClick()
        rule.waitForText("Now")
        rule.onNodeWithText("in 8 days").assertExists()
        rule.onNodeWithText("in 13 days").assertExists()
        rule.onNodeWithText("in 20 days").assertExists()
    }
}
