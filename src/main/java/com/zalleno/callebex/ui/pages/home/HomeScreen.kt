package com.zalleno.callebex.ui.pages.home

import androidx.compose.runtime.Composable
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.ui.pages.sheet.SheetViewModel

@Composable
fun HomeScreen(
    menstrualService: MenstrualService,
    sheetViewModel: SheetViewModel,
    settingsRepo: SettingsRepository,
    onOpenSettings: () -> Unit,
) {
}
