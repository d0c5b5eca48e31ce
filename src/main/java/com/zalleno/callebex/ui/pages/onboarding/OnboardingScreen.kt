package com.zalleno.callebex.ui.pages.onboarding

import androidx.compose.runtime.Composable
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.SettingsRepository

@Composable
fun OnboardingScreen(menstrualService: MenstrualService, settingsRepo: SettingsRepository, onComplete: () -> Unit) {
}
