/*
 * Serializable singleton route whose generated equality and toString need no fields.
 */
package com.zalleno.callebex.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object SettingsRoute
