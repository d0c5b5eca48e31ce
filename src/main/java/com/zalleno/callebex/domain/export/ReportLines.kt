/*
 * Turns the records into a flat list of ReportLine items that the drawing code interprets: styled
 * text, vertical spacers, and CardBegin/CardEnd markers that bracket the lines of a card. The
 * summary averages come from the gaps between consecutive starts and from the inclusive lengths of
 * ended periods.
 */
package com.zalleno.callebex.domain.export

import com.zalleno.callebex.domain.menstrual.MenstrualRecord
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import java.util.Locale

/**
 * The report as lines: title, generated-on date, a summary card, a card per record (in the given
 * order, sorted by start) and the disclaimer.
 */
internal fun buildReportLines(records: List<MenstrualRecord>, strings: ExportStrings, today: LocalDate): List<ReportLine> {
    // Gaps between neighbouring records in list order, so the list must be sorted by start. For
    // example, starts on the 1st and the 29th of the same month give 28.
    val cycles = records.zipWithNext { a, b -> a.startDate.daysUntil(b.startDate) }
    // Lengths count both ends, so a period from the 3rd to the 7th gives 5. Ongoing records have
    // no end and are skipped.
    val periods = records.mapNotNull { record -> record.endDate?.let { record.startDate.daysUntil(it) + 1 } }
    // An empty list shows the recordNoEnd text. Otherwise the average is printed with one decimal,
    // using Locale.ROOT so the decimal point is a dot on every device, e.g. 28 and 27 give "27.5".
    fun days(values: List<Int>) =
        if (values.isEmpty()) strings.recordNoEnd
        else "%.1f %s".format(Locale.ROOT, values.average(), strings.unitDays)
    fun body(label: String, value: Any) = ReportLine.Text("$label: $value", ReportTextStyle.Body)

    return buildList {
        add(ReportLine.Text(strings.reportTitle, ReportTextStyle.Title))
        add(ReportLine.Text("${strings.generatedOn}: $today", ReportTextStyle.Subtitle))
        add(ReportLine.Spacer(32f))
        add(ReportLine.Text(strings.summaryHeader, ReportTextStyle.SectionHeading))
        add(ReportLine.CardBegin)
        add(body(strings.summaryTotalRecords, records.size))
        add(body(strings.summaryAverageCycle, days(cycles)))
        add(body(strings.summaryAveragePeriod, days(periods)))
        add(ReportLine.CardEnd)
        add(ReportLine.Spacer(32f))
        add(ReportLine.Text(strings.recordsHeader, ReportTextStyle.SectionHeading))
        records.forEachIndexed { index, record ->
            val end = record.endDate
            add(ReportLine.CardBegin)
            // Records are numbered from 1 in list order.
            add(ReportLine.Text("${strings.recordIndex} ${index + 1}", ReportTextStyle.RecordTitle))
            add(body(strings.recordStart, record.startDate))
            add(body(strings.recordEnd, end ?: strings.recordOngoing))
            // Uses the same inclusive day count as the summary average.
            add(body(strings.recordDuration, if (end == null) strings.recordNoEnd else "${record.startDate.daysUntil(end) + 1} ${strings.unitDays}"))
            add(ReportLine.CardEnd)
        }
        add(ReportLine.Spacer(32f))
        add(ReportLine.Text(strings.disclaimer, ReportTextStyle.SmallMuted))
    }
}
