package com.zalleno.callebex.domain.export

/** The outcome of a report export. */
sealed interface ExportResult {
    data class Success(val location: String) : ExportResult
    data object NoRecords : ExportResult
    data class Failure(val message: String) : ExportResult
}
