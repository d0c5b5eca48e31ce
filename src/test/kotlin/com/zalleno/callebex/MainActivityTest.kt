package com.zalleno.callebex

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun freshInstallShowsTheDisclaimer() {
        seedAppData(onboarded = false)
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("I understand")
        rule.onNodeWithText("Medical disclaimer: please read").assertExists()
    }
}
