/*
 * Serializable data object with no fields, making this an argument-free route.
 */
package com.zalleno.callebex.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object OnboardingRoute
