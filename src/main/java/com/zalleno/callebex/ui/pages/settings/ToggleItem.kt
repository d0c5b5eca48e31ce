package com.zalleno.callebex.ui.pages.settings

import androidx.compose.ui.graphics.vector.ImageVector

/** A value together with its label and icon. */
data class ToggleItem<T>(val value: T, val label: String, val icon: ImageVector)
