package com.zalleno.callebex.ui.pages.sheet.sheets

import androidx.compose.runtime.Composable
import com.zalleno.callebex.domain.menstrual.CyclePhaseInfo

@Composable
fun PhaseExplanationSheet(phaseInfo: CyclePhaseInfo, onDismiss: () -> Unit) {
}
