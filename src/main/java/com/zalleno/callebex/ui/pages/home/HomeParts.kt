/*
 * Maps each cycle phase to a colour, a localized name and a localized description, and builds two
 * legend dialogs: one for the detail calendar and one for the statistics chart. Both dialogs hand
 * their rows to one private dialog shell. Each row pairs a mark drawn in a fixed-width slot with a
 * label, so the labels line up down the column. The two alpha constants are internal, so they are
 * visible to the rest of the module.
 */
package com.zalleno.callebex.ui.pages.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalleno.callebex.domain.menstrual.CyclePhase
import com.zalleno.callebex.ui.components.DecorShape
import com.zalleno.callebex.ui.components.SmallSpacer
import com.zalleno.callebex.ui.theme.expressiveShapes
import kotlinx.datetime.Month
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.detail_ovulation
import callebex.composeapp.generated.resources.detail_ovulation_day
import callebex.composeapp.generated.resources.dialog_confirm
import callebex.composeapp.generated.resources.legend_period
import callebex.composeapp.generated.resources.legend_predicted
import callebex.composeapp.generated.resources.legend_today
import callebex.composeapp.generated.resources.phase_follicular
import callebex.composeapp.generated.resources.phase_follicular_desc
import callebex.composeapp.generated.resources.phase_luteal
import callebex.composeapp.generated.resources.phase_luteal_desc
import callebex.composeapp.generated.resources.phase_menstrual
import callebex.composeapp.generated.resources.phase_menstrual_desc
import callebex.composeapp.generated.resources.phase_ovulation
import callebex.composeapp.generated.resources.phase_ovulation_desc
import callebex.composeapp.generated.resources.record_end_date
import callebex.composeapp.generated.resources.record_start_date
import callebex.composeapp.generated.resources.stats_chart_title
import callebex.composeapp.generated.resources.stats_legend_actual
import callebex.composeapp.generated.resources.stats_legend_predicted

/**
 * As a data class it compares by value, so two instances with the same year and month are equal.
 */
data class YearMonth(val year: Int, val month: Month)

/** The ovulation colour of the phase legend and of DetailCalendar's fertile bars and peak marks. */
internal val OvulationColor = Color(0xFF7C4DFF)

/**
 * Only the menstrual colour follows the theme's error colour; the other three are fixed, and
 * ovulation reuses OvulationColor.
 */
@Composable
fun CyclePhase.color(): Color = when (this) {
    CyclePhase.MENSTRUAL -> MaterialTheme.colorScheme.error
    CyclePhase.FOLLICULAR -> Color(0xFF2E9E8F)
    CyclePhase.OVULATION -> OvulationColor
    CyclePhase.LUTEAL -> Color(0xFFE08A00)
}

/**
 * Each `when` over the enum here must be exhaustive, so a new CyclePhase fails to compile until it
 * gets a branch in color, displayName and description.
 */
@Composable
fun CyclePhase.displayName(): String = stringResource(
    when (this) {
        CyclePhase.MENSTRUAL -> Res.string.phase_menstrual
        CyclePhase.FOLLICULAR -> Res.string.phase_follicular
        CyclePhase.OVULATION -> Res.string.phase_ovulation
        CyclePhase.LUTEAL -> Res.string.phase_luteal
    }
)

@Composable
fun CyclePhase.description(): String = stringResource(
    when (this) {
        CyclePhase.MENSTRUAL -> Res.string.phase_menstrual_desc
        CyclePhase.FOLLICULAR -> Res.string.phase_follicular_desc
        CyclePhase.OVULATION -> Res.string.phase_ovulation_desc
        CyclePhase.LUTEAL -> Res.string.phase_luteal_desc
    }
)

/** The marks of the detail calendar, as DetailMonthGrid draws them. */
@Composable
fun CalendarLegendDialog(onDismiss: () -> Unit) {
    // All period marks derive from this one colour: recorded bars use it at full strength,
    // predicted bars at 0.5 alpha, and the start and end icons at 0.7.
    val error = MaterialTheme.colorScheme.error
    LegendDialog(null, onDismiss) {
        LegendRow(Res.string.legend_period) { LegendBar(error) }
        LegendRow(Res.string.legend_predicted) { LegendBar(error.copy(alpha = 0.5f)) }
        LegendRow(Res.string.detail_ovulation) { LegendBar(OvulationColor) }
        // Unlike the fertile bar above it, the ovulation day is shown as a flower shape in the
        // same colour.
        LegendRow(Res.string.detail_ovulation_day) {
            DecorShape(12, MaterialTheme.expressiveShapes.flower, color = OvulationColor)
        }
        LegendRow(Res.string.record_start_date) {
            Icon(Icons.Filled.PlayArrow, null, Modifier.size(14.dp), tint = error.copy(alpha = 0.7f))
        }
        LegendRow(Res.string.record_end_date) {
            Icon(Icons.Filled.Pause, null, Modifier.size(14.dp), tint = error.copy(alpha = 0.7f))
        }
        // Today is a 16dp box filled with secondaryContainer at half alpha, in the theme's small
        // shape.
        LegendRow(Res.string.legend_today) {
            Box(
                Modifier.size(16.dp).background(
                    MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f),
                    MaterialTheme.shapes.small,
                )
            )
        }
    }
}

/** The bars of [BarChartSection]. */
@Composable
fun ChartLegendDialog(onDismiss: () -> Unit) {
    val primary = MaterialTheme.colorScheme.primary
    // This legend has a title, whereas the calendar legend passes null and so shows none.
    LegendDialog(Res.string.stats_chart_title, onDismiss) {
        LegendRow(Res.string.legend_period) { LegendBar(MaterialTheme.colorScheme.error) }
        // Actual and predicted bars share the primary colour and differ only in alpha (0.6 against
        // 0.25); the period bar uses the error colour instead.
        LegendRow(Res.string.stats_legend_actual) { LegendBar(primary.copy(alpha = ACTUAL_ALPHA)) }
        LegendRow(Res.string.stats_legend_predicted) { LegendBar(primary.copy(alpha = PREDICTED_ALPHA)) }
    }
}

internal const val ACTUAL_ALPHA = 0.6f
internal const val PREDICTED_ALPHA = 0.25f

@Composable
private fun LegendDialog(title: StringResource?, onDismiss: () -> Unit, rows: @Composable () -> Unit) {
    // The only button is a confirm button that calls onDismiss, so confirming and tapping outside
    // have the same effect.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.dialog_confirm)) } },
        title = title?.let { { Text(stringResource(it)) } },
        text = { Column(verticalArrangement = Arrangement.spacedBy(12.dp)) { rows() } },
    )
}

@Composable
private fun LegendRow(label: StringResource, mark: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The 24dp centred slot holds marks of different sizes (20dp bar, 14dp icon, 16dp box,
        // shape), so every label starts at the same x.
        Box(Modifier.width(24.dp), contentAlignment = Alignment.Center) { mark() }
        SmallSpacer(12)
        Text(stringResource(label), style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun LegendBar(color: Color) {
    // RoundedCornerShape(50) is 50 percent of the 4dp height, which gives pill-shaped ends; clip
    // comes before background so the fill is rounded.
    Box(Modifier.width(20.dp).height(4.dp).clip(RoundedCornerShape(50)).background(color))
}
