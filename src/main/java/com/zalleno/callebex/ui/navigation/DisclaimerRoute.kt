/*
 * Serializable singleton with no properties, so this route carries no arguments.
 */
package com.zalleno.callebex.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object DisclaimerRoute
