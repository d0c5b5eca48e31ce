/*
 * Runs a four-step onboarding wizard from remembered state: the step index, the chosen period
 * start and end, the cycle length and the period duration. The state is held with remember, so it
 * lasts only as long as this composition. A when over the step shows one page, and its buttons
 * move the step back or forward. On step 2, Save launches a coroutine in the screen's scope. That
 * coroutine passes the state holders to backfillOnboardingPeriod, then sets the onboarding-done
 * flag. The last page hands control back through onComplete.
 */
package com.zalleno.callebex.ui.pages.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.onboarding_all_set
import callebex.composeapp.generated.resources.onboarding_all_set_hint_simple
import callebex.composeapp.generated.resources.onboarding_confirm
import callebex.composeapp.generated.resources.onboarding_cycle_length_label
import callebex.composeapp.generated.resources.onboarding_cycle_settings_hint
import callebex.composeapp.generated.resources.onboarding_cycle_settings_title
import callebex.composeapp.generated.resources.onboarding_get_started
import callebex.composeapp.generated.resources.onboarding_next
import callebex.composeapp.generated.resources.onboarding_period_duration_label
import callebex.composeapp.generated.resources.onboarding_save
import callebex.composeapp.generated.resources.onboarding_select_end
import callebex.composeapp.generated.resources.onboarding_select_period_range
import callebex.composeapp.generated.resources.onboarding_welcome
import callebex.composeapp.generated.resources.onboarding_when_end
import callebex.composeapp.generated.resources.onboarding_when_last_start
import callebex.composeapp.generated.resources.record_date_title
import com.zalleno.callebex.domain.menstrual.MenstrualService
import com.zalleno.callebex.domain.settings.CYCLE_LENGTH_RANGE
import com.zalleno.callebex.domain.settings.DEFAULT_CYCLE_LENGTH
import com.zalleno.callebex.domain.settings.DEFAULT_PERIOD_DURATION
import com.zalleno.callebex.domain.settings.PERIOD_DURATION_RANGE
import com.zalleno.callebex.domain.settings.SettingsRepository
import com.zalleno.callebex.ui.components.LocalDatePickerDialog
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.stringResource
import kotlin.time.Clock

/**
 * Steps: 0 welcome, 1 the last period's start and end, 2 cycle length and period duration, 3 all
 * set. Saving (backfillOnboardingPeriod) moves to step 3 and marks onboarding done.
 */
@Composable
fun OnboardingScreen(menstrualService: MenstrualService, settingsRepo: SettingsRepository, onComplete: () -> Unit) {
    // Reading intValue inside the when makes any change of step recompose the screen into the new
    // page.
    val step = remember { mutableIntStateOf(0) }
    val periodStart = remember { mutableStateOf<LocalDate?>(null) }
    val periodEnd = remember { mutableStateOf<LocalDate?>(null) }
    // Starts at the default, and the Stepper below keeps it inside CYCLE_LENGTH_RANGE.
    val cycleLength = remember { mutableIntStateOf(DEFAULT_CYCLE_LENGTH) }
    val periodDuration = remember { mutableIntStateOf(DEFAULT_PERIOD_DURATION) }
    // This scope is cancelled when OnboardingScreen leaves the composition, and any save still
    // running is cancelled with it.
    val scope = rememberCoroutineScope()
    // Worked out again on each recomposition. It is the latest date either date field will accept.
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // safeDrawingPadding keeps the content clear of system bars and cutouts. Scrolling lets
        // the taller steps fit on small screens.
        Column(
            modifier = Modifier.safeDrawingPadding().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            when (step.intValue) {
                0 -> {
                    Text(stringResource(Res.string.onboarding_welcome), style = MaterialTheme.typography.titleMedium)
                    Button(onClick = { step.intValue = 1 }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(Res.string.onboarding_get_started))
                    }
                }
                1 -> {
                    Heading(stringResource(Res.string.onboarding_select_period_range))
                    Text(stringResource(Res.string.onboarding_when_last_start))
                    // The start has no lower limit, only the upper limit of today.
                    DateField(periodStart, stringResource(Res.string.record_date_title), earliest = null, latest = today)
                    Text(stringResource(Res.string.onboarding_when_end))
                    // The earliest end follows the chosen start. With no start yet, any date up to
                    // today can be picked, and the picker opens on today.
                    DateField(periodEnd, stringResource(Res.string.onboarding_select_end), earliest = periodStart.value, latest = today)
                    StepButtons(
                        onBack = { step.intValue = 0 },
                        label = stringResource(Res.string.onboarding_next),
                        // An end before the start is not offered either.
                        enabled = periodStart.value != null && periodEnd.value.let { it != null && it >= periodStart.value!! },
                        onNext = { step.intValue = 2 },
                    )
                }
                2 -> {
                    Heading(stringResource(Res.string.onboarding_cycle_settings_title))
                    Text(stringResource(Res.string.onboarding_cycle_settings_hint), style = MaterialTheme.typography.bodyMedium)
                    Stepper(stringResource(Res.string.onboarding_cycle_length_label), cycleLength.intValue, CYCLE_LENGTH_RANGE) { cycleLength.intValue = it }
                    Stepper(stringResource(Res.string.onboarding_period_duration_label), periodDuration.intValue, PERIOD_DURATION_RANGE) { periodDuration.intValue = it }
                    // Save is always enabled. Both numbers can only change within their ranges, so
                    // there is nothing to check here.
                    StepButtons(onBack = { step.intValue = 1 }, label = stringResource(Res.string.onboarding_save), enabled = true) {
                        // setOnboardingDone runs only after backfillOnboardingPeriod returns. If
                        // the backfill throws, the coroutine ends before the flag is set.
                        scope.launch {
                            // The MutableState holders are passed, not their values, so the
                            // function can read the answers and also write step.
                            backfillOnboardingPeriod(menstrualService, settingsRepo, periodStart, periodEnd, cycleLength, periodDuration, step)
                            settingsRepo.setOnboardingDone(true)
                        }
                    }
                }
                else -> {
                    // Reached for any step other than 0, 1 or 2, which covers the all-set page.
                    Heading(stringResource(Res.string.onboarding_all_set))
                    Text(stringResource(Res.string.onboarding_all_set_hint_simple))
                    Button(onClick = onComplete, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(Res.string.onboarding_confirm))
                    }
                }
            }
        }
    }
}

@Composable
private fun Heading(text: String) {
    Text(text, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
}

/**
 * The back button keeps its natural width, and the main button takes the rest of the row through
 * weight(1f).
 */
@Composable
private fun StepButtons(onBack: () -> Unit, label: String, enabled: Boolean, onNext: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedButton(onClick = onBack, content = ComposableSingletons.backButtonLabel)
        Button(onClick = onNext, enabled = enabled, modifier = Modifier.weight(1f)) { Text(label) }
    }
}

/**
 * Each button is disabled at its end of the range, so taps keep the value within range. For
 * example, with range 3..10 a value of 3 disables minus. The new value goes out through onChange;
 * the caller must store it for the display to update.
 */
@Composable
private fun Stepper(label: String, value: Int, range: IntRange, onChange: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        IconButton(onClick = { onChange(value - 1) }, enabled = value > range.first) { Icon(Icons.Filled.Remove, contentDescription = null) }
        Text("$value", style = MaterialTheme.typography.titleLarge)
        IconButton(onClick = { onChange(value + 1) }, enabled = value < range.last) { Icon(Icons.Filled.Add, contentDescription = null) }
    }
}

/** A button showing the chosen date (or [placeholder]) that opens a date picker limited to [earliest]..[latest]. */
@Composable
private fun DateField(date: MutableState<LocalDate?>, placeholder: String, earliest: LocalDate?, latest: LocalDate) {
    // Each DateField has its own open flag, so the start and end pickers open separately.
    val open = remember { mutableStateOf(false) }
    OutlinedButton(onClick = { open.value = true }, modifier = Modifier.fillMaxWidth()) {
        // A LocalDate prints as ISO text, for example 2024-03-07.
        Text(date.value?.toString() ?: placeholder)
    }
    if (open.value) {
        // The picker opens on the stored date, or else on earliest, or else on today. The
        // selectable lambda uses the same earliest..latest bounds as the field.
        LocalDatePickerDialog(
            initial = date.value ?: earliest ?: latest,
            confirmLabel = stringResource(Res.string.onboarding_confirm),
            onDismiss = { open.value = false },
            selectable = { it <= latest && (earliest == null || it >= earliest) },
        ) { date.value = it }
    }
}
