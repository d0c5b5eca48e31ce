/*
 * Shows one dialog based on the caller's ExportStatus: a language choice when idle, a progress bar
 * while exporting, and a result dialog on success or failure. The chosen language code, "en" or
 * "zh", is held with rememberSaveable and passed to onExport. This dialog never changes the status
 * itself. On success or failure, closing calls onReset and then onDismiss, so the caller can
 * return the status to Idle.
 */
package com.zalleno.callebex.ui.pages.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.export_dialog_body
import callebex.composeapp.generated.resources.export_dialog_title
import callebex.composeapp.generated.resources.export_failure_body
import callebex.composeapp.generated.resources.export_failure_title
import callebex.composeapp.generated.resources.export_in_progress
import callebex.composeapp.generated.resources.export_lang_chinese
import callebex.composeapp.generated.resources.export_lang_english
import callebex.composeapp.generated.resources.export_success_body
import callebex.composeapp.generated.resources.export_success_title
import com.zalleno.callebex.ExportStatus
import org.jetbrains.compose.resources.stringResource

/** Picks the report's language, then shows the export's progress and outcome. */
@Composable
fun ExportReportDialog(
    status: ExportStatus,
    onExport: (String) -> Unit,
    onReset: () -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberSaveable keeps the chosen language if the dialog is recreated, for example after
    // rotation. It starts as "en".
    var language by rememberSaveable { mutableStateOf("en") }
    when (status) {
        // Export sends the current language code. Moving to InProgress is left to whatever the
        // caller does in onExport.
        ExportStatus.Idle -> AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { onExport(language) }, content = ComposableSingletonsExportDialog.exportButtonLabel)
            },
            dismissButton = {
                TextButton(onClick = onDismiss, content = ComposableSingletonsExportDialog.cancelButtonLabel)
            },
            title = { Text(stringResource(Res.string.export_dialog_title)) },
            text = {
                Column(Modifier.selectableGroup()) {
                    Text(stringResource(Res.string.export_dialog_body))
                    // Each pair is a language code and its label. The whole row is the selectable
                    // target with the RadioButton role, and selectableGroup groups the rows for
                    // accessibility.
                    listOf("en" to Res.string.export_lang_english, "zh" to Res.string.export_lang_chinese).forEach { (code, label) ->
                        Row(
                            Modifier.fillMaxWidth().selectable(language == code, role = Role.RadioButton) { language = code },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onClick is null so the row handles the tap, and one tap is not
                            // handled twice.
                            RadioButton(selected = language == code, onClick = null)
                            Text(stringResource(label))
                        }
                    }
                }
            },
        )

        // Has no buttons. A dismiss here calls onDismiss without onReset.
        ExportStatus.InProgress -> AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {},
            title = { Text(stringResource(Res.string.export_in_progress)) },
            text = { LinearProgressIndicator(Modifier.fillMaxWidth()) },
        )

        is ExportStatus.Success -> OutcomeDialog(
            stringResource(Res.string.export_success_title),
            stringResource(Res.string.export_success_body, status.location),
        ) { onReset(); onDismiss() }

        // No records also arrive here, with export_no_data as the message.
        is ExportStatus.Failure -> OutcomeDialog(
            stringResource(Res.string.export_failure_title),
            stringResource(Res.string.export_failure_body, status.message),
        ) { onReset(); onDismiss() }
    }
}

/**
 * The confirm button and outside dismissal both go to onClose, so either one resets and then
 * closes.
 */
@Composable
private fun OutcomeDialog(title: String, body: String, onClose: () -> Unit) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onClose, content = ComposableSingletonsExportDialog.confirmButtonLabel)
        },
        title = { Text(title) },
        text = { Text(body) },
    )
}
