package com.zalleno.callebex.domain.export

import android.content.Context
import com.zalleno.callebex.domain.menstrual.MenstrualRecord

class AndroidReportExportService(private val context: Context) : ReportExportService {
    override suspend fun exportCycleReport(records: List<MenstrualRecord>, language: String): ExportResult =
        ExportResult.NoRecords
}
