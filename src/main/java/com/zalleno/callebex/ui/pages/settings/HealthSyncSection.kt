/*
 * Builds the health sync part of the settings page from state the caller passes in, and holds no
 * state of its own. The first row is a switch that reports each flip through onToggle. The second
 * row pairs a one-line status with a "sync now" button. The status is picked by priority: a
 * running sync first, then a missing or denied authorization, then the last sync time shown in the
 * device's local time zone, and otherwise a never-synced message. The button fires onSyncNow only
 * when sync is on, authorized and not already running.
 */
package com.zalleno.callebex.ui.pages.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.settings_health_last_sync
import callebex.composeapp.generated.resources.settings_health_never_synced
import callebex.composeapp.generated.resources.settings_health_not_authorized
import callebex.composeapp.generated.resources.settings_health_not_available
import callebex.composeapp.generated.resources.settings_health_sync
import callebex.composeapp.generated.resources.settings_health_sync_desc
import callebex.composeapp.generated.resources.settings_health_sync_now
import callebex.composeapp.generated.resources.settings_health_syncing
import com.zalleno.callebex.domain.health.HealthAuthStatus
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant
import org.jetbrains.compose.resources.stringResource

/** The settings rows of health sync: the switch, its status and "sync now". */
@Composable
fun HealthSyncSection(
    enabled: Boolean,
    authStatus: HealthAuthStatus,
    lastSync: Long?,
    inProgress: Boolean,
    onToggle: (Boolean) -> Unit,
    onSyncNow: () -> Unit,
) {
    Column {
        // The switch only reports the new value. It moves only when the caller passes back a
        // changed enabled.
        ListItem(
            headlineContent = { Text(stringResource(Res.string.settings_health_sync)) },
            supportingContent = { Text(stringResource(Res.string.settings_health_sync_desc)) },
            trailingContent = { Switch(checked = enabled, onCheckedChange = onToggle) },
        )
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The first matching branch wins. For example, inProgress true with NOT_AUTHORIZED
            // shows the syncing text, not the authorization message.
            val status = when {
                inProgress -> stringResource(Res.string.settings_health_syncing)
                authStatus == HealthAuthStatus.NOT_AVAILABLE -> stringResource(Res.string.settings_health_not_available)
                authStatus == HealthAuthStatus.NOT_AUTHORIZED -> stringResource(Res.string.settings_health_not_authorized)
                // This branch is reached only when no sync is running and authStatus is neither
                // NOT_AVAILABLE nor NOT_AUTHORIZED. lastSync holds epoch milliseconds.
                lastSync != null -> stringResource(Res.string.settings_health_last_sync, formatSyncTime(lastSync))
                else -> stringResource(Res.string.settings_health_never_synced)
            }
            // weight(1f) gives the text all of the row's spare width, so the button keeps its
            // natural size at the row's end.
            Text(
                status,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // All three conditions must hold. A switched-off sync disables the button even while
            // authorized, and so does a sync already in progress.
            FilledTonalButton(
                onClick = onSyncNow,
                enabled = enabled && authStatus == HealthAuthStatus.AUTHORIZED && !inProgress,
            ) {
                Text(stringResource(Res.string.settings_health_sync_now))
            }
        }
    }
}

/** Local date and time of [epochMillis], e.g. "2025-03-07 09:05". */
private fun formatSyncTime(epochMillis: Long): String =
    Instant.fromEpochMilliseconds(epochMillis).toLocalDateTime(TimeZone.currentSystemDefault()).format(
        LocalDateTime.Format {
            // These fields are zero-padded by default, which yields the fixed-width form in the
            // doc example: month 3 becomes "03" and minute 5 becomes "05".
            year(); char('-'); monthNumber(); char('-'); day(); char(' '); hour(); char(':'); minute()
        },
    )
