/*
 * Serializable singleton route; having no properties, it passes no arguments along.
 */
package com.zalleno.callebex.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object HomeRoute
