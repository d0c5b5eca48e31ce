/*
 * Suspending contract that turns menstrual records into a cycle report for a language and returns
 * an ExportResult.
 */
package com.zalleno.callebex.domain.export

import com.zalleno.callebex.domain.menstrual.MenstrualRecord

interface ReportExportService {
    suspend fun exportCycleReport(
        records: List<MenstrualRecord>,
        language: String,
    ): ExportResult
}
