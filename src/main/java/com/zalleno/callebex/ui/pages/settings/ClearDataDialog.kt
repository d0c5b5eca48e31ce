/*
 * Shows a confirmation dialog for clearing data; its title, body and button labels come from
 * shared composable lambdas.
 */
package com.zalleno.callebex.ui.pages.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun ClearDataDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Confirming calls onDismiss and then onConfirm, while Cancel or an outside tap calls only
    // onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onDismiss(); onConfirm() },
                content = ComposableSingletonsClearDataDialog.confirmButtonLabel,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsClearDataDialog.cancelButtonLabel)
        },
        text = ComposableSingletonsClearDataDialog.body,
        title = ComposableSingletonsClearDataDialog.title,
    )
}
