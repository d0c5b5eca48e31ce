package com.zalleno.callebex.ui.pages.settings

import androidx.compose.runtime.Composable
import com.zalleno.callebex.domain.health.HealthAuthStatus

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
}
