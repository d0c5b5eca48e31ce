/*
 * The main settings page. The caller supplies every setting's current value plus a callback for
 * each change, and this page owns only which dialog or sheet is open. Display mode and language
 * use segmented rows, where a null value stands for following the system. Cycle length and period
 * duration open number pickers limited to their domain ranges. Export, clear data and about open
 * their own dialog or sheet through local flags, while notifications navigates away through a
 * callback. The health sync rows are delegated to HealthSyncSection, and the dialogs are composed
 * after the Scaffold so they draw above it.
 */
package com.zalleno.callebex.ui.pages.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.BrightnessAuto
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.app_version
import callebex.composeapp.generated.resources.export_lang_chinese
import callebex.composeapp.generated.resources.export_lang_english
import callebex.composeapp.generated.resources.settings_about
import callebex.composeapp.generated.resources.settings_clear_data
import callebex.composeapp.generated.resources.settings_clear_data_value
import callebex.composeapp.generated.resources.settings_cycle_length
import callebex.composeapp.generated.resources.settings_display_mode
import callebex.composeapp.generated.resources.settings_export
import callebex.composeapp.generated.resources.settings_export_value
import callebex.composeapp.generated.resources.settings_health_data
import callebex.composeapp.generated.resources.settings_language
import callebex.composeapp.generated.resources.settings_mode_dark
import callebex.composeapp.generated.resources.settings_mode_light
import callebex.composeapp.generated.resources.settings_mode_system
import callebex.composeapp.generated.resources.settings_notifications
import callebex.composeapp.generated.resources.settings_notifications_value
import callebex.composeapp.generated.resources.settings_period_duration
import callebex.composeapp.generated.resources.settings_title
import callebex.composeapp.generated.resources.unit_days
import com.zalleno.callebex.BuildKonfig
import com.zalleno.callebex.ExportStatus
import com.zalleno.callebex.domain.health.HealthAuthStatus
import com.zalleno.callebex.domain.settings.CYCLE_LENGTH_RANGE
import com.zalleno.callebex.domain.settings.PERIOD_DURATION_RANGE
import org.jetbrains.compose.resources.stringResource

/**
 * currentDarkMode and currentLanguage are nullable because null means following the system
 * setting.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
    // Five independent flags, one for each dialog or sheet. Each is set by its row and cleared
    // only by that dialog's own callbacks.
    var showCyclePicker by remember { mutableStateOf(false) }
    var showPeriodPicker by remember { mutableStateOf(false) }
    var showExport by remember { mutableStateOf(false) }
    var showClear by remember { mutableStateOf(false) }
    var showAbout by remember { mutableStateOf(false) }
    // Read once and reused: days by both number rows, and system by both segmented rows.
    val days = stringResource(Res.string.unit_days)
    val system = stringResource(Res.string.settings_mode_system)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(Res.string.settings_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // Display mode is three-valued: null is system, false is light and true is dark. The
            // current value is matched with ==.
            ToggleRow(
                title = stringResource(Res.string.settings_display_mode),
                items = listOf(
                    ToggleItem(null, system, Icons.Filled.BrightnessAuto),
                    ToggleItem(false, stringResource(Res.string.settings_mode_light), Icons.Filled.LightMode),
                    ToggleItem(true, stringResource(Res.string.settings_mode_dark), Icons.Filled.DarkMode),
                ),
                selected = currentDarkMode,
                onSelect = onDarkModeChange,
            )
            // The language codes are "en" and "zh", and null means follow the system. Any other
            // currentLanguage leaves no button checked.
            ToggleRow(
                title = stringResource(Res.string.settings_language),
                items = listOf(
                    ToggleItem(null, system, Icons.Filled.Language),
                    ToggleItem("en", stringResource(Res.string.export_lang_english), Icons.Filled.Translate),
                    ToggleItem("zh", stringResource(Res.string.export_lang_chinese), Icons.Filled.Translate),
                ),
                selected = currentLanguage,
                onSelect = onLanguageChange,
            )
            // The value is the number followed by the unit string, for example cycleLength 28
            // shows "28" plus the days unit.
            SettingsRow(stringResource(Res.string.settings_cycle_length), "$cycleLength $days") { showCyclePicker = true }
            SettingsRow(stringResource(Res.string.settings_period_duration), "$periodDuration $days") { showPeriodPicker = true }
            // This is the only row that navigates to another page instead of opening something on
            // this one.
            SettingsRow(
                stringResource(Res.string.settings_notifications),
                stringResource(Res.string.settings_notifications_value),
                onClick = onNavigateNotifications,
            )
            // The export row only opens the dialog. Exporting itself is started from within the
            // dialog.
            SettingsRow(stringResource(Res.string.settings_export), stringResource(Res.string.settings_export_value)) {
                showExport = true
            }
            SettingsHeader(stringResource(Res.string.settings_health_data))
            // Arguments are positional and follow HealthSyncSection's order: enabled, authStatus,
            // lastSync, inProgress, onToggle, onSyncNow. Reordering them here or there would
            // silently mix up the two Boolean values.
            HealthSyncSection(
                healthSyncEnabled,
                healthAuthStatus,
                healthLastSync,
                healthSyncInProgress,
                onToggleHealthSync,
                onSyncHealthNow,
            )
            // The title uses the error colour because clearing data is destructive. Tapping only
            // opens a confirmation dialog.
            SettingsRow(
                stringResource(Res.string.settings_clear_data),
                stringResource(Res.string.settings_clear_data_value),
                color = MaterialTheme.colorScheme.error,
            ) { showClear = true }
            // A null value gives this row no trailing text.
            SettingsRow(stringResource(Res.string.settings_about), null) { showAbout = true }
            // A centred version line from BuildKonfig.VERSION_NAME, placed as the last item of the
            // scrolled column.
            Text(
                stringResource(Res.string.app_version, BuildKonfig.VERSION_NAME),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(24.dp),
            )
        }
    }

    // NumberPickerDialog does not close itself on confirm. This lambda clears the flag first and
    // then reports the value, and the dialog clamps its start into CYCLE_LENGTH_RANGE.
    if (showCyclePicker) {
        NumberPickerDialog(stringResource(Res.string.settings_cycle_length), cycleLength, CYCLE_LENGTH_RANGE, { showCyclePicker = false }) {
            showCyclePicker = false
            onCycleLengthChange(it)
        }
    }
    // Same flow as the cycle picker, limited to PERIOD_DURATION_RANGE.
    if (showPeriodPicker) {
        NumberPickerDialog(stringResource(Res.string.settings_period_duration), periodDuration, PERIOD_DURATION_RANGE, { showPeriodPicker = false }) {
            showPeriodPicker = false
            onPeriodDurationChange(it)
        }
    }
    // Export status and both export callbacks pass straight through. Here only onDismiss closes
    // the dialog.
    if (showExport) {
        ExportReportDialog(status = exportStatus, onExport = onExportPdf, onReset = onResetExport, onDismiss = { showExport = false })
    }
    if (showClear) {
        // Confirm goes straight to onClearData. The flag is cleared only through onDismiss.
        ClearDataDialog(onDismiss = { showClear = false }, onConfirm = onClearData)
    }
    if (showAbout) {
        // The sheet's content is a shared composable lambda, called with the sheet's column scope
        // as its receiver.
        ModalBottomSheet(onDismissRequest = { showAbout = false }) {
            ComposableSingletonsSettingsComponents.aboutSheetContent(this)
        }
    }
}
