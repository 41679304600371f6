/*
 * Wraps content in MaterialTheme with the app's light colour scheme and supplies defaultAppColors
 * through LocalAppColors, the same value that local already falls back to outside AppTheme.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Roles not named here keep lightColorScheme's defaults.
 */
private val colorScheme = lightColorScheme(
    primary = BrandColor,
    secondary = AccentColor,
    error = ErrorColor,
    background = BackgroundColor,
    surface = SurfaceColor,
    onSurface = ContentColor,
    onBackground = ContentColor,
    outline = OutlineColor
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = colorScheme) {
        CompositionLocalProvider(LocalAppColors provides defaultAppColors, content = content)
    }
}
