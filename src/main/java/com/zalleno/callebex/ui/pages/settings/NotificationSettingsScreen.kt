package com.zalleno.callebex.ui.pages.settings

import androidx.compose.runtime.Composable
import com.zalleno.callebex.domain.notifications.NotificationPrefs

@Composable
fun NotificationSettingsScreen(
    prefs: NotificationPrefs,
    permissionGranted: Boolean,
    onRequestPermission: () -> Unit,
    onPrefsChanged: (NotificationPrefs) -> Unit,
    onBack: () -> Unit,
) {
}
