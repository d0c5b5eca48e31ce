/*
 * Holds the composable button labels for the export dialog: cancel, export and confirm. Each is a
 * Text showing a localized string that is looked up when it is composed. The RowScope receiver
 * lets each one go straight into a Material3 button's content slot.
 */
package com.zalleno.callebex.ui.pages.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.dialog_cancel
import callebex.composeapp.generated.resources.dialog_confirm
import callebex.composeapp.generated.resources.export_button

internal object ComposableSingletonsExportDialog {
  internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(Res.string.dialog_cancel))
  }

  internal val exportButtonLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(Res.string.export_button))
  }

  /**
   * Unlike the clear-data dialog's confirm label, this one keeps the default text color.
   */
  internal val confirmButtonLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(Res.string.dialog_confirm))
  }
}
