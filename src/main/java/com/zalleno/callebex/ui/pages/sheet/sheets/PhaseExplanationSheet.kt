/*
 * A bottom sheet that lists every CyclePhase with its colour, name and description, and says when
 * each one starts relative to today. Each phase's start day within the cycle is derived from the
 * cycle length, the period length and two cycle constants. Each start is then compared with
 * today's position in the cycle. The current phase reads "now", and other phases read "today" or
 * "in N days".
 */
package com.zalleno.callebex.ui.pages.sheet.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalleno.callebex.domain.menstrual.CyclePhase
import com.zalleno.callebex.domain.menstrual.CyclePhaseInfo
import com.zalleno.callebex.domain.menstrual.LUTEAL_DAYS
import com.zalleno.callebex.domain.menstrual.OVULATION_HALF_WINDOW
import com.zalleno.callebex.ui.pages.home.color
import com.zalleno.callebex.ui.pages.home.description
import com.zalleno.callebex.ui.pages.home.displayName
import org.jetbrains.compose.resources.stringResource
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.home_current_phase
import callebex.composeapp.generated.resources.legend_today
import callebex.composeapp.generated.resources.phase_in_days
import callebex.composeapp.generated.resources.phase_now

/** The four phases; the one of [phaseInfo] is marked now, the others show how soon they start. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhaseExplanationSheet(phaseInfo: CyclePhaseInfo, onDismiss: () -> Unit) {
    // The cycle and period lengths, and today's day in the cycle, all come from phaseInfo.
    val cycleLength = phaseInfo.cycleLength
    // The day each phase starts, counted from the cycle's first day as 0; the boundaries are
    // those of CyclePhaseInfo.getPhaseInfo.
    val starts = mapOf(
        CyclePhase.MENSTRUAL to cycleLength,
        CyclePhase.FOLLICULAR to phaseInfo.periodLength,
        CyclePhase.OVULATION to cycleLength - LUTEAL_DAYS - OVULATION_HALF_WINDOW,
        CyclePhase.LUTEAL to cycleLength - LUTEAL_DAYS + OVULATION_HALF_WINDOW + 1,
    )
    // Only onDismiss closes the sheet; the rows inside are not clickable.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp)) {
            Text(
                stringResource(Res.string.home_current_phase),
                modifier = Modifier.padding(horizontal = 16.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // The rows follow the declaration order of CyclePhase.entries, not the order in which
            // the phases come next.
            for (phase in CyclePhase.entries) {
                // A phase already past in this cycle comes again in the next one. The next period
                // does not wrap: once it is due or late, it shows as today.
                val days = starts.getValue(phase) - (phaseInfo.dayInCycle - 1)
                // Worked example with cycle 28, period 5 and dayInCycle 10. Menstrual gives 28 - 9
                // = 19, so "in 19 days". Follicular gives 5 - 9 = -4, which wraps to -4 + 28 = 24.
                // When the period is late, for example dayInCycle 30, menstrual gives 28 - 29 =
                // -1.
                val inDays = if (days > 0 || phase == CyclePhase.MENSTRUAL) days else days + cycleLength
                ListItem(
                    leadingContent = {
                        Box(Modifier.size(12.dp).clip(RoundedCornerShape(50)).background(phase.color()))
                    },
                    headlineContent = { Text(phase.displayName(), fontWeight = FontWeight.SemiBold) },
                    supportingContent = { Text(phase.description()) },
                    trailingContent = {
                        Text(
                            when {
                                // The current phase always reads "now", whatever its computed
                                // count.
                                phase == phaseInfo.phase -> stringResource(Res.string.phase_now)
                                // Mostly reached by a period that is due or late, because that
                                // phase's negative count is not wrapped.
                                inDays <= 0 -> stringResource(Res.string.legend_today)
                                else -> stringResource(Res.string.phase_in_days, inDays)
                            }
                        )
                    },
                )
            }
        }
    }
}
