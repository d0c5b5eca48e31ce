/*
 * Provides shared building blocks for the settings pages: a section header, a tappable
 * title-and-value row, a single-choice segmented row, and a dialog for picking a number of days.
 * Each one reports choices through callbacks and shows what the caller passes in. The only
 * exception is the picker dialog, which keeps a draft value until it is confirmed. ToggleRow is
 * generic over the value type, so any type with equals(), including a nullable one, can serve as
 * the choice.
 */
package com.zalleno.callebex.ui.pages.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.unit_days
import org.jetbrains.compose.resources.stringResource

/**
 * Marks the start of a section in the primary colour. The larger top padding separates it from the
 * rows above.
 */
@Composable
fun SettingsHeader(title: String) {
    Text(
        title,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 8.dp),
    )
}

/**
 * The whole row is clickable. A null value drops the trailing text, and the default Unspecified
 * colour leaves the title in the list item's usual colour.
 */
@Composable
fun SettingsRow(title: String, value: String?, color: Color = Color.Unspecified, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title, color = color) },
        trailingContent = value?.let { { Text(it, style = MaterialTheme.typography.bodyMedium) } },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** A title over one segmented button per item; the item whose value is [selected] is checked. */
@Composable
fun <T> ToggleRow(title: String, items: List<ToggleItem<T>>, selected: T, onSelect: (T) -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(bottom = 8.dp))
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            // Index and size give each button its place in the row's shape, so only the outer ends
            // are rounded. Selection uses ==, so a null value matches a null selected. If no item
            // equals selected, no button is checked.
            items.forEachIndexed { index, item ->
                SegmentedButton(
                    selected = item.value == selected,
                    onClick = { onSelect(item.value) },
                    shape = SegmentedButtonDefaults.itemShape(index, items.size),
                    icon = { Icon(item.icon, contentDescription = null, modifier = Modifier.size(18.dp)) },
                    label = { Text(item.label, maxLines = 1) },
                )
            }
        }
    }
}

/** Picks a number of days within [range] with - and + buttons; only the confirm button passes it on. */
@Composable
fun NumberPickerDialog(title: String, initial: Int, range: IntRange, onDismiss: () -> Unit, onConfirm: (Int) -> Unit) {
    // The draft is clamped into range, so an initial of 50 with a range of 21..45 starts at 45. It
    // is remembered without a key, so a later change to initial does not reset it while the dialog
    // is shown.
    var value by remember { mutableIntStateOf(initial.coerceIn(range)) }
    // Confirm only passes the draft to onConfirm and does not close the dialog; the caller must
    // stop composing it. Dismiss discards the draft.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(value) }, content = ComposableSingletonsSettingsComponents.confirmButtonLabel)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsSettingsComponents.cancelButtonLabel)
        },
        title = { Text(title) },
        text = {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Minus is disabled at range.first and plus at range.last, so the draft can never
                // leave the range.
                IconButton(onClick = { value-- }, enabled = value > range.first) {
                    Icon(Icons.Filled.Remove, contentDescription = null)
                }
                // Only the number changes here; the unit comes from the shared days string.
                Text("$value ${stringResource(Res.string.unit_days)}", style = MaterialTheme.typography.headlineSmall)
                IconButton(onClick = { value++ }, enabled = value < range.last) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        },
    )
}
