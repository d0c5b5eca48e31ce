package com.zalleno.callebex.ui.pages.settings

import androidx.compose.runtime.Composable
import com.zalleno.callebex.ExportStatus

/** Picks the report's language, then shows the export's progress and outcome. */
@Composable
fun ExportReportDialog(
    status: ExportStatus,
    onExport: (String) -> Unit,
    onReset: () -> Unit,
    onDismiss: () -> Unit,
) {
}
