package com.zalleno.callebex

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun freshInstallShowsTheDisclaimer() {
        rule.waitForText("I understand")
        rule.onNodeWithText("Medical disclaimer: please read").assertExists()
    }
}
