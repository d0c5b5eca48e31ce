/*
 * Argument-free serializable route object; its single instance is its whole value.
 */
package com.zalleno.callebex.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object NotificationSettingsRoute
