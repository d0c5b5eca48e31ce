/*
 * Renders the cycle report as a PDF with Android's PdfDocument. exportCycleReport turns the
 * records into report lines, then, on the IO dispatcher, hands them to drawReport. drawReport lays
 * out each text line with StaticLayout and draws lines grouped by card markers on a rounded
 * background. It starts a new page whenever the next block would cross the bottom margin and
 * stamps a page-number footer on each finished page. An IOException becomes an
 * ExportResult.Failure instead of propagating.
 */
package com.zalleno.callebex.domain.export

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.graphics.withTranslation
import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlin.time.Clock

/** A4 proportions at the report's width. */
private const val PageHeight = ReportLayout.ImageWidth * 297 / 210

/** Draws the report into filesDir/reports/ (shared through file_paths.xml) and answers the file's path. */
class AndroidReportExportService(private val context: Context) : ReportExportService {
    override suspend fun exportCycleReport(records: List<MenstrualRecord>, language: String): ExportResult {
        // An empty list returns before any file or directory is touched.
        if (records.isEmpty()) return ExportResult.NoRecords
        val strings = ExportStrings.forLanguage(language)
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        val lines = buildReportLines(records, strings, today)
        // Chinese numbers pages as 第 N 页; pageFooter holds only the 第.
        val footer = { page: Int -> if (language == "zh") "${strings.pageFooter} $page 页" else "${strings.pageFooter} $page" }
        return withContext(Dispatchers.IO) {
            try {
                // The name carries only today's date, so a second export on the same day replaces
                // the earlier file.
                val file = File(context.filesDir, "reports/cycle-report-$today.pdf")
                // The result of mkdirs is ignored. If the directory is missing, the file cannot be
                // opened for writing and the resulting exception is handled by the catch below.
                file.parentFile?.mkdirs()
                file.outputStream().use { drawReport(lines, footer, it) }
                ExportResult.Success(file.absolutePath)
            } catch (e: IOException) {
                // A null exception message falls back to the exception's toString.
                ExportResult.Failure(e.message ?: e.toString())
            }
        }
    }
}

/**
 * Builds a fresh paint on every call from the style's font size, weight and muted flag.
 */
private fun paintFor(style: ReportTextStyle): TextPaint {
    val spec = style.spec()
    return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = spec.fontSize
        typeface = if (spec.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        color = if (spec.muted) ReportLayout.ColorMuted else ReportLayout.ColorText
    }
}

/**
 * Wraps the text to the given width. The style's multiplier scales the spacing between wrapped
 * lines.
 */
private fun ReportLine.Text.layout(width: Int): StaticLayout =
    StaticLayout.Builder.obtain(text, 0, text.length, paintFor(style), width)
        .setLineSpacing(0f, style.spec().lineHeightMultiplier)
        .build()

/** Lays the lines out top to bottom, a card's lines kept on one page, each page with its footer. */
private fun drawReport(lines: List<ReportLine>, footer: (Int) -> String, out: OutputStream) {
    val document = PdfDocument()
    try {
        val margin = ReportLayout.MarginLeft.toFloat()
        val width = ReportLayout.ImageWidth - 2 * ReportLayout.MarginLeft
        val cardLeft = margin - ReportLayout.CardHorizontalBleed
        val cardRight = margin + width + ReportLayout.CardHorizontalBleed
        // The card box extends CardHorizontalBleed past the margins on each side, and its text is
        // inset by CardInnerPadding on each side. Card text therefore wraps at width + 2 × bleed −
        // 2 × padding.
        val cardTextWidth = (cardRight - cardLeft - 2 * ReportLayout.CardInnerPadding).toInt()
        val bottom = PageHeight - ReportLayout.MarginBottom
        // page stays null until the first draw. y is the top of the next block on the current
        // page.
        var page: PdfDocument.Page? = null
        var pageNumber = 0
        var y = 0f

        fun finishPage() {
            // Nothing is drawn or finished while no page has been started.
            val current = page ?: return
            val paint = paintFor(ReportTextStyle.SmallMuted).apply { textAlign = Paint.Align.CENTER }
            // The footer is centred horizontally, halfway down the bottom margin.
            current.canvas.drawText(footer(pageNumber), ReportLayout.ImageWidth / 2f, PageHeight - ReportLayout.MarginBottom / 2f, paint)
            document.finishPage(current)
        }

        // The canvas to draw the next [height] on, starting a new page when it does not fit.
        fun canvasFor(height: Float): Canvas {
            val current = page
            // A block fits when its bottom stays at or above the bottom margin. Otherwise the
            // current page is closed and a new one is started with y back at MarginTop.
            if (current != null && y + height <= bottom) return current.canvas
            finishPage()
            pageNumber++
            val next = document.startPage(PdfDocument.PageInfo.Builder(ReportLayout.ImageWidth, PageHeight, pageNumber).create())
            next.canvas.drawColor(ReportLayout.ColorBackground)
            page = next
            y = ReportLayout.MarginTop.toFloat()
            return next.canvas
        }

        var card: MutableList<StaticLayout>? = null
        for (line in lines) when (line) {
            is ReportLine.Spacer -> y += line.height
            ReportLine.CardBegin -> card = mutableListOf()
            is ReportLine.Text -> {
                // Lines inside a card are only measured here, at the narrower card width, and are
                // drawn at CardEnd.
                val layout = line.layout(if (card != null) cardTextWidth else width)
                if (card != null) {
                    card.add(layout)
                } else {
                    canvasFor(layout.height.toFloat()).withTranslation(margin, y) { layout.draw(this) }
                    y += layout.height
                }
            }
            ReportLine.CardEnd -> {
                // A CardEnd with no CardBegin before it yields an empty card, drawn as a box of
                // padding alone.
                val layouts = card.orEmpty()
                card = null
                // The card is sized as a whole so that it never splits across pages. For example,
                // two layouts of 40 and 30 with a padding of 16 give 40 + 30 + 32 = 102.
                val height = layouts.sumOf { it.height } + 2 * ReportLayout.CardInnerPadding
                val canvas = canvasFor(height)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ReportLayout.ColorCardBg }
                canvas.drawRoundRect(cardLeft, y, cardRight, y + height, ReportLayout.CardCorner, ReportLayout.CardCorner, paint)
                var textY = y + ReportLayout.CardInnerPadding
                for (layout in layouts) {
                    canvas.withTranslation(cardLeft + ReportLayout.CardInnerPadding, textY) { layout.draw(this) }
                    textY += layout.height
                }
                // CardInset leaves a gap below each card.
                y += height + ReportLayout.CardInset
            }
        }
        // Finishes the last page, with its footer, before the document is written. PdfDocument
        // requires every started page to be finished first.
        finishPage()
        document.writeTo(out)
    } finally {
        // Closing in finally releases the document even when drawing or writing throws.
        document.close()
    }
}
