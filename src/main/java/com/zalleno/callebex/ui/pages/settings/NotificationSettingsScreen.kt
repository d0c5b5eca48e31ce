/*
 * Edits NotificationPrefs without keeping a copy of its own. Every control builds a new value with
 * copy() and hands it to onPrefsChanged, so the screen shows a change only once the caller passes
 * the new prefs back. Three reminder rows share ReminderRow. The period row's Adjust button cycles
 * the days-before value, and the daily row's Adjust button opens a time picker dialog. The only
 * local state is whether that dialog is open. While notification permission is missing, a card
 * above the rows calls onRequestPermission when tapped.
 */
package com.zalleno.callebex.ui.pages.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.notifications_adjust
import callebex.composeapp.generated.resources.notifications_at_time
import callebex.composeapp.generated.resources.notifications_daily_time
import callebex.composeapp.generated.resources.notifications_daily_title
import callebex.composeapp.generated.resources.notifications_day_before
import callebex.composeapp.generated.resources.notifications_days_before
import callebex.composeapp.generated.resources.notifications_description
import callebex.composeapp.generated.resources.notifications_off
import callebex.composeapp.generated.resources.notifications_ovulation_title
import callebex.composeapp.generated.resources.notifications_period_title
import callebex.composeapp.generated.resources.notifications_permission_hint
import callebex.composeapp.generated.resources.notifications_permission_required
import callebex.composeapp.generated.resources.notifications_title
import com.zalleno.callebex.domain.notifications.NotificationPrefs
import org.jetbrains.compose.resources.stringResource

/** The most days before the period that its reminder can come; Adjust steps 1..this. */
private const val MAX_DAYS_BEFORE = 7

/**
 * A full-screen page with a back button that calls onBack. The time dialog is composed after the
 * Surface, so it draws above the page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingsScreen(
    prefs: NotificationPrefs,
    permissionGranted: Boolean,
    onRequestPermission: () -> Unit,
    onPrefsChanged: (NotificationPrefs) -> Unit,
    onBack: () -> Unit,
) {
    // Held with remember, not saved. It survives recomposition, and leaving the screen closes the
    // dialog.
    var pickingTime by remember { mutableStateOf(false) }
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // safeDrawingPadding keeps the content clear of system bars and cutouts. The padding comes
        // after verticalScroll, so it pads inside the scrolled content.
        Column(
            modifier = Modifier
                .safeDrawingPadding()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(
                    stringResource(Res.string.notifications_title),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                )
            }
            Text(stringResource(Res.string.notifications_description), style = MaterialTheme.typography.bodyMedium)
            // The whole card is tappable. The switches below stay usable whether or not permission
            // is granted.
            if (!permissionGranted) {
                Card(onClick = onRequestPermission) {
                    ListItem(
                        headlineContent = { Text(stringResource(Res.string.notifications_permission_required)) },
                        supportingContent = { Text(stringResource(Res.string.notifications_permission_hint)) },
                    )
                }
            }
            // The same "off" label is used by all three rows when their reminder is disabled.
            val off = stringResource(Res.string.notifications_off)
            val days = prefs.periodReminderDaysBefore
            // Adjust steps the value with days % 7 + 1, so 1→2, 6→7 and 7 wraps to 1. A larger
            // stored value also lands back in range, for example 10 → 10 % 7 + 1 = 4. A disabled
            // reminder shows "off" whatever its day count, because that branch is checked first.
            ReminderRow(
                title = stringResource(Res.string.notifications_period_title),
                value = when {
                    !prefs.periodReminderEnabled -> off
                    // Exactly one day uses its own string. Every other count goes through the
                    // string that takes days as an argument.
                    days == 1 -> stringResource(Res.string.notifications_day_before)
                    else -> stringResource(Res.string.notifications_days_before, days)
                },
                checked = prefs.periodReminderEnabled,
                onCheckedChange = { onPrefsChanged(prefs.copy(periodReminderEnabled = it)) },
                onAdjust = { onPrefsChanged(prefs.copy(periodReminderDaysBefore = days % MAX_DAYS_BEFORE + 1)) },
            )
            // This row passes no onAdjust, so it never shows an Adjust button. When the reminder
            // is on, the value is null and the row has no supporting line.
            ReminderRow(
                title = stringResource(Res.string.notifications_ovulation_title),
                value = if (prefs.ovulationReminderEnabled) null else off,
                checked = prefs.ovulationReminderEnabled,
                onCheckedChange = { onPrefsChanged(prefs.copy(ovulationReminderEnabled = it)) },
            )
            // Each part is padded to two digits, so hour 9 and minute 5 give "09:05".
            val time = "%02d:%02d".format(prefs.dailyReminderHour, prefs.dailyReminderMinute)
            // Adjust here only opens the time dialog. The new time is stored when that dialog is
            // confirmed.
            ReminderRow(
                title = stringResource(Res.string.notifications_daily_title),
                value = if (prefs.dailyReminderEnabled) stringResource(Res.string.notifications_at_time, time) else off,
                checked = prefs.dailyReminderEnabled,
                onCheckedChange = { onPrefsChanged(prefs.copy(dailyReminderEnabled = it)) },
                onAdjust = { pickingTime = true },
            )
        }
    }
    // The picker state is created when the dialog enters composition and dropped when it leaves.
    // Each opening therefore starts at the currently stored time, not at an unconfirmed earlier
    // pick.
    if (pickingTime) {
        val state = rememberTimePickerState(prefs.dailyReminderHour, prefs.dailyReminderMinute, is24Hour = true)
        // Confirm closes the dialog and then stores the picked hour and minute. Dismiss, or
        // tapping outside, closes it and leaves prefs unchanged.
        AlertDialog(
            onDismissRequest = { pickingTime = false },
            title = { Text(stringResource(Res.string.notifications_daily_time)) },
            text = { TimePicker(state) },
            confirmButton = {
                TextButton(onClick = {
                    pickingTime = false
                    onPrefsChanged(prefs.copy(dailyReminderHour = state.hour, dailyReminderMinute = state.minute))
                }, content = ComposableSingletonsSettingsComponents.confirmButtonLabel)
            },
            dismissButton = {
                TextButton(onClick = { pickingTime = false }, content = ComposableSingletonsSettingsComponents.cancelButtonLabel)
            },
        )
    }
}

/** A reminder's switch, with its value and, while it is on, an Adjust button when it has one. */
@Composable
private fun ReminderRow(
    title: String,
    value: String?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onAdjust: (() -> Unit)? = null,
) {
    // The card itself is not clickable; only the Adjust button and the switch react to taps.
    Card {
        // When value is null, let() yields null, so the list item has no supporting line at all.
        ListItem(
            headlineContent = { Text(title) },
            supportingContent = value?.let { { Text(it) } },
            trailingContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The Adjust button appears only while the reminder is on and the row was
                    // given onAdjust. Turning the switch off hides it.
                    if (checked && onAdjust != null) {
                        TextButton(onClick = onAdjust) { Text(stringResource(Res.string.notifications_adjust)) }
                    }
                    Switch(checked = checked, onCheckedChange = onCheckedChange)
                }
            },
        )
    }
}
