package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.theme.SurfaceColor

/** The settings screen's layout: its background, padding and the space between its sections (dp). */
object SettingsComponents {
    @JvmField val sectionSpacing = 16f
    @JvmField val screenPadding = 16f

    /** The screen's surface, kept clear of the system bars and cutouts. */
    @JvmStatic
    fun screenBackground(modifier: Modifier, @Suppress("UNUSED_PARAMETER") composer: Composer): Modifier =
        modifier.background(SurfaceColor).safeDrawingPadding()

    /** Whether rows start at the left edge (left-to-right text). */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun alignsToStart(composer: Composer): Boolean = composer.consume(LocalLayoutDirection) == LayoutDirection.Ltr
}
