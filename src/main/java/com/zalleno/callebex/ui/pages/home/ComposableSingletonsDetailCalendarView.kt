/*
 * Holds fixed pieces of UI for a detail calendar screen: month arrows, help and replay icons, two
 * captions, the content of four buttons, list items for spacing and for an empty selection, and an
 * empty slot. Each value is built once with composableLambdaInstance, so callers can pass the same
 * lambda object on every composition instead of making a new one. The values share no state and
 * can be used in any order. Theme colours, typography and strings are read only when a lambda
 * runs, so they follow the theme and resources current at that time.
 */
package com.zalleno.callebex.ui.pages.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.East
import androidx.compose.material.icons.filled.West
import androidx.compose.material.icons.outlined.Replay
import androidx.compose.material.icons.outlined.TouchApp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalleno.callebex.ui.components.SmallSpacer

import org.jetbrains.compose.resources.stringResource

import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.detail_add_period
import callebex.composeapp.generated.resources.detail_current_phase
import callebex.composeapp.generated.resources.detail_cycle_status
import callebex.composeapp.generated.resources.detail_delete_period
import callebex.composeapp.generated.resources.detail_extend_period
import callebex.composeapp.generated.resources.detail_no_selection
import callebex.composeapp.generated.resources.detail_shorten_period

// Capture-free composable lambdas of the detail calendar, created once and shared.
internal object ComposableSingletonsDetailCalendarView {

    /**
     * The content description is null, so the icon gives accessibility services no label of its
     * own. The next-month arrow works the same way.
     */
    internal val previousMonthIcon = composableLambdaInstance(
        -710091570,
        false
    ) @Composable {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
    } as @Composable () -> Unit

    /**
     * The onSurfaceVariant colour at alpha 0.5 and the fixed 18 dp size make this a small, muted
     * hint mark rather than a main control.
     */
    internal val helpIcon = composableLambdaInstance(
        -1254126971,
        false
    ) @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )
    } as @Composable () -> Unit

    /**
     * This is the only icon here tinted with the primary colour, so it stands out from the muted
     * help icon.
     */
    internal val replayIcon = composableLambdaInstance(
        -2107522336,
        false
    ) @Composable {
        Icon(
            imageVector = Icons.Outlined.Replay,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    } as @Composable () -> Unit

    internal val nextMonthIcon = composableLambdaInstance(
        -986662459,
        false
    ) @Composable {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    } as @Composable () -> Unit

    /**
     * The LazyItemScope receiver lets this be passed straight in as a lazy list item body. The
     * scope is ignored and only 8 goes to SmallSpacer.
     */
    internal val itemSpacer = composableLambdaInstance(
        195813502,
        false
    ) @Composable { _: LazyItemScope ->
        SmallSpacer(8)
    } as @Composable LazyItemScope.() -> Unit

    /**
     * The string is looked up through stringResource each time the caption composes, not stored in
     * the object.
     */
    internal val cycleStatusCaption = composableLambdaInstance(
        2017855679,
        false
    ) @Composable {
        Text(
            stringResource(Res.string.detail_cycle_status),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    } as @Composable () -> Unit

    /**
     * This caption uses the same style and colour as the cycle status caption, so the two captions
     * look alike.
     */
    internal val currentPhaseCaption = composableLambdaInstance(
        919349110,
        false
    ) @Composable {
        Text(
            stringResource(Res.string.detail_current_phase),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    } as @Composable () -> Unit

    /**
     * This has the RowScope shape that Material3 button content slots take. It lays out a close
     * icon, a gap and a label from left to right.
     */
    internal val deletePeriodButtonContent = composableLambdaInstance(
        -1763850106,
        false
    ) @Composable { _: RowScope ->
        Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(18.dp))
        // All four button contents use the same gap of 6 between icon and label, so the buttons
        // line up when shown together.
        SmallSpacer(6)
        Text(stringResource(Res.string.detail_delete_period))
    } as @Composable RowScope.() -> Unit

    /**
     * The westward arrow goes with shorten, and the extend content below uses the eastward arrow,
     * so the pair point in opposite directions.
     */
    internal val shortenPeriodButtonContent = composableLambdaInstance(
        1110604527,
        false
    ) @Composable { _: RowScope ->
        Icon(Icons.Filled.West, contentDescription = null, modifier = Modifier.size(18.dp))
        SmallSpacer(6)
        Text(stringResource(Res.string.detail_shorten_period))
    } as @Composable RowScope.() -> Unit

    internal val extendPeriodButtonContent = composableLambdaInstance(
        -891706802,
        false
    ) @Composable { _: RowScope ->
        Icon(Icons.Filled.East, contentDescription = null, modifier = Modifier.size(18.dp))
        SmallSpacer(6)
        Text(stringResource(Res.string.detail_extend_period))
    } as @Composable RowScope.() -> Unit

    /**
     * The add content has the same 18 dp icon, gap and label layout as the other three button
     * contents.
     */
    internal val addPeriodButtonContent = composableLambdaInstance(
        1400949165,
        false
    ) @Composable { _: RowScope ->
        Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(18.dp))
        SmallSpacer(6)
        Text(stringResource(Res.string.detail_add_period))
    } as @Composable RowScope.() -> Unit

    /**
     * This list item fills the width, adds 40 dp of vertical padding and centres its icon and
     * message as the placeholder when nothing is selected.
     */
    internal val noSelectionItem = composableLambdaInstance(
        -928497942,
        false
    ) @Composable { _: LazyItemScope ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon alpha of 0.3 is below the text alpha of 0.6, so the icon looks fainter than
            // the message under it.
            Icon(
                imageVector = Icons.Outlined.TouchApp,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
            )
            SmallSpacer(12)
            Text(
                stringResource(Res.string.detail_no_selection),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
            )
        }
    } as @Composable LazyItemScope.() -> Unit

    /**
     * The body emits nothing, so this fills a composable slot that must be given a value but
     * should show no UI.
     */
    internal val emptyContent = composableLambdaInstance(
        -1829155190,
        false
    ) @Composable {
    } as @Composable () -> Unit
}
