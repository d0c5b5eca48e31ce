/*
 * Checks the cycle report export in two ways. It calls AndroidReportExportService and
 * buildReportLines directly with three fixed records, two finished periods and one ongoing. It
 * also goes through the settings screen, from the export dialog to its success or no-data message.
 * Runs under Robolectric in native graphics mode.
 */
package com.zalleno.callebex

import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.zalleno.callebex.domain.export.AndroidReportExportService
import com.zalleno.callebex.domain.export.ExportResult
import com.zalleno.callebex.domain.export.ExportStrings
import com.zalleno.callebex.domain.export.ReportLine
import com.zalleno.callebex.domain.export.ReportTextStyle
import com.zalleno.callebex.domain.export.buildReportLines
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The start string is also passed as the first argument; a null end makes the record ongoing.
     */
    private fun record(start: String, end: String?) =
        MenstrualRecord(start, LocalDate.parse(start), end?.let(LocalDate::parse), 0, 0)

    // Cycles of 28 and 29 days; two finished periods of 5 days (inclusive), the last one ongoing.
    private val records = listOf(record("2025-01-01", "2025-01-05"), record("2025-01-29", "2025-02-02"), record("2025-02-27", null))

    @Test
    fun chineseReportOfThreeRecordsIsWrittenAsPdf() {
        // The cast throws if the export returns anything but Success, which fails the test.
        val result = runBlocking { AndroidReportExportService(context).exportCycleReport(records, "zh") }
        val file = File((result as ExportResult.Success).location)
        assertEquals(context.filesDir.resolve("reports"), file.parentFile)
        // A PDF file starts with the bytes %PDF.
        assertEquals("%PDF", file.readBytes().decodeToString(0, 4))

        // A fixed today of 2025-03-01 keeps the lines independent of the real clock.
        val lines = buildReportLines(records, ExportStrings.Chinese, LocalDate(2025, 3, 1))
        assertEquals(ReportLine.Text("月经周期报告", ReportTextStyle.Title), lines.first())
        val texts = lines.filterIsInstance<ReportLine.Text>().map { it.text }
        assertEquals(listOf("记录 1", "记录 2", "记录 3"), texts.filter { it.startsWith("记录 ") })
        assertEquals(4, lines.count { it == ReportLine.CardBegin }) // the summary and three records
        // 28.5 is (28 + 29) / 2 and 5.0 is (5 + 5) / 2; the ongoing record, having no end, shows a
        // placeholder end and a dash for its duration.
        assertTrue(texts.containsAll(listOf("平均周期长度: 28.5 天", "平均经期长度: 5.0 天", "结束: 进行中", "持续: —")))
    }

    /**
     * Scrolls first because the entry can lie off screen in the settings list.
     */
    private fun openExportDialog() {
        rule.openSettings()
        rule.onNodeWithText("Export report").performScrollTo().performClick()
    }

    @Test
    fun exportFromSettingsEndsInTheSuccessDialog() {
        // Finished records go through backfillPeriod; the ongoing one goes through addRecord with
        // only its start.
        seedAppData { _, service -> records.forEach { r -> r.endDate?.let { service.backfillPeriod(r.startDate, it) } ?: service.addRecord(r.startDate) } }
        openExportDialog()
        // The ancestor check limits the match to the dialog, since the settings screen itself also
        // offers 中文 as a language.
        rule.onNode(hasText("中文") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Export").performClick()
        rule.waitForText("Export completed")
        rule.onNodeWithText("cycle-report-", substring = true).assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Export completed").assertDoesNotExist()
    }

    @Test
    fun noRecordsEndsInTheNoDataMessage() {
        // An empty list gives NoRecords from the service itself, before any UI; the UI run below
        // then seeds no records.
        assertEquals(ExportResult.NoRecords, runBlocking { AndroidReportExportService(context).exportCycleReport(emptyList(), "en") })
        seedAppData()
        openExportDialog()
        rule.onNodeWithText("Export").performClick()
        rule.waitForText("There are no records to export yet.", substring = true)
    }
}
