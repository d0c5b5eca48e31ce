/*
 * Covers the first run: a fresh launch shows the medical disclaimer, and onboarding saves a period
 * that a second launch shows on home without the disclaimer.
 */
package com.zalleno.callebex

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Waits for the text first, since each step's screen appears only after the previous click is
     * handled.
     */
    private fun click(text: String) {
        rule.waitForText(text)
        rule.onNodeWithText(text).performClick()
    }

    @Test
    fun freshInstallShowsTheDisclaimer() {
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("I understand")
        rule.onNodeWithText("Medical disclaimer: please read").assertExists()
    }

    @Test
    fun onboardingSavesThePeriodAndARestartOpensHome() {
        val first = ActivityScenario.launch(MainActivity::class.java)
        click("I understand")
        click("Get started")
        rule.waitForText("Next")
        // Next stays disabled until a start date is chosen.
        rule.onNodeWithText("Next").assertIsNotEnabled()
        // Each date picker is confirmed without picking a day, taking the date it offers.
        click("Select a date")
        click("Confirm")
        click("Select end date")
        click("Confirm")
        click("Next")
        click("Save")
        click("Confirm")
        rule.waitForText("In period")
        first.close()

        // This relaunch seeds nothing, so both the period and the accepted disclaimer must come
        // from storage.
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("In period")
        rule.onNodeWithText("I understand").assertDoesNotExist()
    }
}
