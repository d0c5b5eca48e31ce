/*
 * Shows a full-screen, scrollable disclaimer with the logo, a title, the body text and an accept
 * button. The screen keeps no state; what accepting does is left entirely to the onAccept
 * callback.
 */
package com.zalleno.callebex.ui.pages.disclaimer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.disclaimer_accept
import callebex.composeapp.generated.resources.disclaimer_body
import callebex.composeapp.generated.resources.disclaimer_title
import callebex.composeapp.generated.resources.logo
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun DisclaimerScreen(onAccept: () -> Unit) {
    // Surface supplies the theme background and the matching content colour behind the whole
    // screen.
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // safeDrawingPadding comes before verticalScroll, so insets stay outside the scrolling
        // area, while the 24 dp padding, placed after it, scrolls with the content.
        Column(
            modifier = Modifier
                .safeDrawingPadding()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // A null content description marks the logo as decorative, so accessibility services
            // skip it.
            Image(painterResource(Res.drawable.logo), contentDescription = null, modifier = Modifier.size(96.dp))
            Text(
                stringResource(Res.string.disclaimer_title),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
            )
            // The column scrolls, so a long body in any language still leaves the button
            // reachable.
            Text(stringResource(Res.string.disclaimer_body), style = MaterialTheme.typography.bodyLarge)
            // The button spans the full width inside the 24 dp padding.
            Button(onClick = onAccept, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(Res.string.disclaimer_accept))
            }
        }
    }
}
