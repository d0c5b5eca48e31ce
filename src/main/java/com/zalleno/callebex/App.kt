/*
 * Builds the app's root UI from an AppComponent. It wraps the component's services in one
 * AppViewModel and one SheetViewModel, provides the locale and the sheet view model to all
 * descendants, applies the theme and sets up a five-route navigation graph. Forward flow runs
 * disclaimer → onboarding → home, and each step drops the previous screen from the back stack;
 * home opens settings, which opens notification settings. Settings screens get their current
 * values from AppViewModel and report changes back to it through callbacks. Clearing data returns
 * the user to the disclaimer.
 */
package com.zalleno.callebex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zalleno.callebex.di.AppComponent
import com.zalleno.callebex.ui.locale.LocalAppLocale
import com.zalleno.callebex.ui.navigation.DisclaimerRoute
import com.zalleno.callebex.ui.navigation.HomeRoute
import com.zalleno.callebex.ui.navigation.NotificationSettingsRoute
import com.zalleno.callebex.ui.navigation.OnboardingRoute
import com.zalleno.callebex.ui.navigation.SettingsRoute
import com.zalleno.callebex.ui.pages.disclaimer.DisclaimerScreen
import com.zalleno.callebex.ui.pages.home.HomeScreen
import com.zalleno.callebex.ui.pages.onboarding.OnboardingScreen
import com.zalleno.callebex.ui.pages.settings.NotificationSettingsScreen
import com.zalleno.callebex.ui.pages.settings.SettingsScreen
import com.zalleno.callebex.ui.pages.sheet.LocalSheetViewModel
import com.zalleno.callebex.ui.pages.sheet.SheetHost
import com.zalleno.callebex.ui.pages.sheet.SheetViewModel
import com.zalleno.callebex.ui.theme.AppTheme

/**
 * 应用根 Composable —— 路由由 AppViewModel.startRoute 决定，不固定起始页。
 */
@Composable
fun App(component: AppComponent) {
    // Services are read from the component on every recomposition, but they are only used when the
    // remembered view models are first created, plus as direct screen arguments below.
    val menstrualService = component.menstrualService
    val settingsRepository = component.settingsRepository
    val notificationService = component.notificationService
    val reportExportService = component.reportExportService
    val healthSyncManager = component.healthSyncManager
    // remember with no keys builds the view model once, while this call site stays in the
    // composition. Later recompositions reuse it even if the component's services change.
    val viewModel: AppViewModel = remember {
        AppViewModel(
            menstrualService = menstrualService,
            settingsRepo = settingsRepository,
            notificationService = notificationService,
            reportExportService = reportExportService,
            healthSyncManager = healthSyncManager,
        )
    }
    // One SheetViewModel instance is shared by HomeScreen and SheetHost, so sheet requests made
    // from home are drawn by the host below.
    val sheetViewModel: SheetViewModel = remember {
        SheetViewModel(menstrualService)
    }
    // These are read here and passed down as plain values, so SettingsScreen sees whatever the
    // view model held when App last recomposed.
    val darkMode = viewModel.darkMode
    val locale = viewModel.language
    val cycleLength = viewModel.cycleLength
    val periodDuration = viewModel.periodDuration
    // 起始路由尚未确定时不渲染任何内容
    val startRoute = viewModel.startRoute ?: return

    // The locale and sheet view model become composition locals for every screen and for
    // SheetHost. HomeScreen also receives sheetViewModel explicitly.
    CompositionLocalProvider(
        LocalAppLocale provides locale,
        LocalSheetViewModel provides sheetViewModel,
    ) {
        AppTheme(darkMode = darkMode) {
            val navController = rememberNavController()

            NavHost(
                navController = navController,
                startDestination = startRoute,
            ) {
                composable<DisclaimerRoute> {
                    DisclaimerScreen(
                        onAccept = {
                            viewModel.setDisclaimerAccepted(true)
                            navController.navigate(OnboardingRoute) {
                                // Popping the disclaimer inclusively removes it from the back
                                // stack, so Back from onboarding does not reopen it.
                                popUpTo<DisclaimerRoute> { inclusive = true }
                            }
                        },
                    )
                }

                composable<OnboardingRoute> {
                    // Onboarding writes through menstrualService and settingsRepository directly
                    // rather than through the view model.
                    OnboardingScreen(
                        menstrualService = menstrualService,
                        settingsRepo = settingsRepository,
                        onComplete = {
                            viewModel.rescheduleNotifications()
                            navController.navigate(HomeRoute) {
                                // Notifications are rescheduled first, then onboarding is removed
                                // from the back stack so Back from home does not reopen it.
                                popUpTo<OnboardingRoute> { inclusive = true }
                            }
                        },
                    )
                }

                composable<HomeRoute> {
                    HomeScreen(
                        menstrualService = menstrualService,
                        sheetViewModel = sheetViewModel,
                        settingsRepo = settingsRepository,
                        onOpenSettings = {
                            navController.navigate(SettingsRoute)
                        },
                    )
                }

                // Every setting change goes through an AppViewModel update method. The new value
                // reaches this screen only through the values read above.
                composable<SettingsRoute> {
                    SettingsScreen(
                        currentDarkMode = darkMode,
                        currentLanguage = locale,
                        cycleLength = cycleLength,
                        periodDuration = periodDuration,
                        onDarkModeChange = { viewModel.updateDarkMode(it) },
                        onLanguageChange = { viewModel.updateLanguage(it) },
                        onCycleLengthChange = { viewModel.updateCycleLength(it) },
                        onPeriodDurationChange = { viewModel.updatePeriodDuration(it) },
                        onBack = { navController.popBackStack() },
                        onClearData = {
                            viewModel.clearAllData()
                            navController.navigate(DisclaimerRoute) {
                                // Data is cleared before navigating. popUpTo(0) with inclusive is
                                // the common idiom for emptying the back stack, so the flow
                                // restarts from the disclaimer.
                                popUpTo(0) { inclusive = true }
                            }
                        },
                        onNavigateNotifications = {
                            navController.navigate(NotificationSettingsRoute)
                        },
                        exportStatus = viewModel.exportStatus,
                        onExportPdf = { lang -> viewModel.exportReport(lang) },
                        onResetExport = { viewModel.resetExportStatus() },
                        healthSyncEnabled = viewModel.healthSyncEnabled,
                        healthAuthStatus = viewModel.healthAuthStatus,
                        healthLastSync = viewModel.healthLastSync,
                        healthSyncInProgress = viewModel.healthSyncInProgress,
                        onToggleHealthSync = { viewModel.toggleHealthSync(it) },
                        onSyncHealthNow = { viewModel.syncHealth() },
                    )
                }

                composable<NotificationSettingsRoute> {
                    // Notification preferences and permission state come straight from the view
                    // model at composition time. Back pops to settings.
                    NotificationSettingsScreen(
                        prefs = viewModel.notificationPrefs,
                        permissionGranted = viewModel.notificationPermissionGranted,
                        onRequestPermission = { viewModel.requestNotificationPermission() },
                        onPrefsChanged = { viewModel.updateNotificationPrefs(it) },
                        onBack = { navController.popBackStack() },
                    )
                }
            }

            // Sheet 在 NavHost 之外渲染
            SheetHost(sheetViewModel = sheetViewModel)
        }
    }
}
