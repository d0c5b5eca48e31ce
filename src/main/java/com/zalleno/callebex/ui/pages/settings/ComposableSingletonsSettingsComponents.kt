/*
 * Holds composable lambdas as vals of one object, so each is created once and every caller reuses
 * the same instance. Two of them render localized dialog button labels inside a RowScope. The
 * third lays out the about sheet body inside a ColumnScope.
 */
package com.zalleno.callebex.ui.pages.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.about_github
import callebex.composeapp.generated.resources.about_links_title
import callebex.composeapp.generated.resources.about_team_members
import callebex.composeapp.generated.resources.about_team_title
import callebex.composeapp.generated.resources.dialog_cancel
import callebex.composeapp.generated.resources.dialog_confirm
import callebex.composeapp.generated.resources.settings_about_motto
import callebex.composeapp.generated.resources.settings_about_org

/**
 * Shared composable lambdas for the settings dialog buttons and the about sheet content.
 */
internal object ComposableSingletonsSettingsComponents {

    /**
     * The RowScope receiver lets this be passed directly as a button content slot. The label comes
     * from stringResource, so it follows the current locale.
     */
    internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.dialog_cancel))
    }

    /**
     * Matches the cancel label but reads the confirm string resource.
     */
    internal val confirmButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.dialog_confirm))
    }

    /**
     * The inner Column gets 24dp of side padding and 32dp of bottom padding, because the chained
     * padding modifiers both apply. Arrangement.spacedBy puts 16dp between every child, including
     * the divider.
     */
    internal val aboutSheetContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The organization name is the only headlineMedium, bold text, which makes it the
            // sheet's title.
            Text(
                text = stringResource(Res.string.settings_about_org),
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold
            )
            // The motto uses onSurfaceVariant so it reads as secondary to the title above.
            Text(
                text = stringResource(Res.string.settings_about_motto),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // The divider separates the header from the team and links sections.
            HorizontalDivider()
            // Both section titles use titleSmall SemiBold, so the team and links sections look
            // alike.
            Text(
                text = stringResource(Res.string.about_team_title),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(Res.string.about_team_members),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = stringResource(Res.string.about_links_title),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold
            )
            // The GitHub text is tinted with the primary color to set it apart from the muted team
            // text.
            Text(
                text = stringResource(Res.string.about_github),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}
