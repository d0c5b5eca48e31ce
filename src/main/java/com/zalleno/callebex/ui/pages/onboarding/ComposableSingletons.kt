/*
 * Holds a shared composable lambda that draws the localized onboarding back label, so every caller
 * reuses one instance.
 */
package com.zalleno.callebex.ui.pages.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.onboarding_back

// Content of the onboarding "back" outlined button.
internal object ComposableSingletons {
    /**
     * The RowScope receiver lets it go straight into a button's content slot.
     */
    internal val backButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.onboarding_back))
    }
}
