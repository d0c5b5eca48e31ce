package com.zalleno.callebex.ui.pages.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.label_cancel
import callebex.composeapp.generated.resources.settings_clear_body
import callebex.composeapp.generated.resources.settings_clear_confirm
import callebex.composeapp.generated.resources.settings_clear_title

/**
 * Cancel, back press and outside taps call only onDismiss; onConfirm runs solely from the confirm
 * button.
 */
@Composable
fun ClearDataDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Confirm calls onDismiss first, so the dialog closes even if onConfirm throws.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onDismiss(); onConfirm() }) {
                Text(stringResource(Res.string.settings_clear_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(Res.string.label_cancel))
            }
        },
        text = { Text(stringResource(Res.string.settings_clear_body)) },
        title = { Text(stringResource(Res.string.settings_clear_title)) },
    )
}
