/*
 * Supplies the app's Material 3 theme: two fixed colour schemes, a typography with every style set
 * in the comfortaa_regular font, and an extra flower outline. AppTheme picks the scheme, rebuilds
 * the typography and wraps the content in MaterialTheme. The flower is one file-level object,
 * returned in every mode.
 */
package com.zalleno.callebex.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import callebex.composeapp.generated.resources.Res
import callebex.composeapp.generated.resources.comfortaa_regular
import org.jetbrains.compose.resources.Font
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Slots not named here keep lightColorScheme's defaults; DarkColors sets the same slots for the
 * dark mode.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFFB3265E),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFFFD9E2),
    onPrimaryContainer = Color(0xFF3E001D),
    secondary = Color(0xFF74565F),
    secondaryContainer = Color(0xFFFFD9E2),
    error = Color(0xFFD32F4F),
    background = Color(0xFFFFF8F8),
    surface = Color(0xFFFFF8F8),
)

private val DarkColors = darkColorScheme(
    primary = Color(0xFFFFB1C8),
    onPrimary = Color(0xFF650033),
    primaryContainer = Color(0xFF8E0F48),
    onPrimaryContainer = Color(0xFFFFD9E2),
    secondary = Color(0xFFE2BDC6),
    secondaryContainer = Color(0xFF5B3F47),
    error = Color(0xFFFF8A9B),
    background = Color(0xFF191113),
    surface = Color(0xFF191113),
)

/** Shapes beyond Material's own set. */
class ExpressiveShapes(val flower: Shape)

/**
 * GenericShape runs this lambda for each size it outlines, so the petals scale to the given
 * bounds.
 */
private val Expressive = ExpressiveShapes(
    // Eight rounded petals around the centre.
    flower = GenericShape { size, _ ->
        val cx = size.width / 2
        // Half-width and half-height act as separate radii, so a non-square box stretches the
        // flower into an ellipse.
        val cy = size.height / 2
        val steps = 96
        // The range includes steps, so the last point, at 2π, lands back on the first before
        // close().
        for (i in 0..steps) {
            val angle = 2 * PI * i / steps
            // The radius swings between 0.6 and 1.0 of the half-size: at i = 0, cos(0) = 1 puts a
            // petal tip on the edge; at i = 6 (angle π/8), cos(π) = −1 gives the notch between two
            // petals.
            val radius = 0.8 + 0.2 * cos(8 * angle)
            val x = cx + (cx * radius * cos(angle)).toFloat()
            val y = cy + (cy * radius * sin(angle)).toFloat()
            if (i == 0) moveTo(x, y) else lineTo(x, y)
        }
        close()
    },
)

/**
 * The receiver is unused; the extension only lets call sites read
 * MaterialTheme.expressiveShapes.flower.
 */
@Suppress("UnusedReceiverParameter")
val MaterialTheme.expressiveShapes: ExpressiveShapes
    get() = Expressive

/** Material 3 in the app's colours; [darkMode] null follows the system. */
@Composable
fun AppTheme(darkMode: Boolean?, content: @Composable () -> Unit) {
    // true or false forces a mode; only null reads the system setting.
    val dark = darkMode ?: isSystemInDarkTheme()
    val family = FontFamily(Font(Res.font.comfortaa_regular))
    val base = Typography()
    // Replaces only fontFamily, so sizes, weights and line heights stay Material's defaults.
    fun TextStyle.inFamily() = copy(fontFamily = family)
    val typography = base.copy(
        displayLarge = base.displayLarge.inFamily(),
        displayMedium = base.displayMedium.inFamily(),
        displaySmall = base.displaySmall.inFamily(),
        headlineLarge = base.headlineLarge.inFamily(),
        headlineMedium = base.headlineMedium.inFamily(),
        headlineSmall = base.headlineSmall.inFamily(),
        titleLarge = base.titleLarge.inFamily(),
        titleMedium = base.titleMedium.inFamily(),
        titleSmall = base.titleSmall.inFamily(),
        bodyLarge = base.bodyLarge.inFamily(),
        bodyMedium = base.bodyMedium.inFamily(),
        bodySmall = base.bodySmall.inFamily(),
        labelLarge = base.labelLarge.inFamily(),
        labelMedium = base.labelMedium.inFamily(),
        labelSmall = base.labelSmall.inFamily(),
    )
    MaterialTheme(
        colorScheme = if (dark) DarkColors else LightColors,
        typography = typography,
        content = content,
    )
}
