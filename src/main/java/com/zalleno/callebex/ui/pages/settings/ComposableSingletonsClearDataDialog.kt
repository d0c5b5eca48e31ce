/*
 * Holds the composable content for the clear-data confirmation dialog: its title, its body and its
 * confirm and cancel button labels, each a Text showing a localized string resource. Keeping them
 * as values of one object lets callers pass the same lambda instances as dialog slots. The button
 * labels take a RowScope receiver, which matches the content slot of Material3 buttons.
 */
package com.zalleno.callebex.ui.pages.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.dialog_cancel
import callebex.composeapp.generated.resources.dialog_confirm
import callebex.composeapp.generated.resources.settings_clear_body
import callebex.composeapp.generated.resources.settings_clear_title

internal object ComposableSingletonsClearDataDialog {
  /**
   * The confirm label uses the theme's error color, while the other three keep the default text
   * color.
   */
  internal val confirmButtonLabel: @Composable RowScope.() -> Unit = {
      Text(
          text = stringResource(Res.string.dialog_confirm),
          color = MaterialTheme.colorScheme.error
      )
  }

  internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(Res.string.dialog_cancel))
  }

  internal val title: @Composable () -> Unit = {
      Text(stringResource(Res.string.settings_clear_title))
  }

  internal val body: @Composable () -> Unit = {
      Text(stringResource(Res.string.settings_clear_body))
  }
}
