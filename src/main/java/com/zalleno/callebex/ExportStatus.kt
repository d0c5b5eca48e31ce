/*
 * Models an export's state: idle, running, or finished with either a location or an error message.
 */
package com.zalleno.callebex

sealed class ExportStatus {
    data object Idle : ExportStatus()
    data object InProgress : ExportStatus()
    data class Success(val location: String) : ExportStatus()
    data class Failure(val message: String) : ExportStatus()
}
