package com.zalleno.callebex.ui.pages.settings

import androidx.compose.runtime.Composable
import com.zalleno.callebex.ExportStatus
import com.zalleno.callebex.domain.health.HealthAuthStatus

@Composable
fun SettingsScreen(
    currentDarkMode: Boolean?,
    currentLanguage: String?,
    cycleLength: Int,
    periodDuration: Int,
    onDarkModeChange: (Boolean?) -> Unit,
    onLanguageChange: (String?) -> Unit,
    onCycleLengthChange: (Int) -> Unit,
    onPeriodDurationChange: (Int) -> Unit,
    onBack: () -> Unit,
    onClearData: () -> Unit,
    onNavigateNotifications: () -> Unit,
    exportStatus: ExportStatus,
    onExportPdf: (String) -> Unit,
    onResetExport: () -> Unit,
    healthSyncEnabled: Boolean,
    healthAuthStatus: HealthAuthStatus,
    healthLastSync: Long?,
    healthSyncInProgress: Boolean,
    onToggleHealthSync: (Boolean) -> Unit,
    onSyncHealthNow: () -> Unit,
) {
}
