package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Colours of states; Java reads error and success as packed colour values. */
@Immutable
class AppColors(
    private val primaryValue: Color,
    private val accentValue: Color,
    @JvmField val error: Long,
    @JvmField val success: Long
) {
    val primary: Color get() = primaryValue
    val accent: Color get() = accentValue

    companion object {
        @JvmField
        val accent: Long = AccentColor.value.toLong()

        @JvmField
        val muted: Long = MutedColor.value.toLong()
    }
}

/** Surface colours as packed colour values, as the compiled screens read them. */
object Palette {
    @JvmField
    val background: Long = SurfaceColor.value.toLong()

    @JvmField
    val selectedBackground: Long = SelectedBackgroundColor.value.toLong()

    @JvmField
    val textPrimary: Long = ContentColor.value.toLong()

    @JvmField
    val textMuted: Long = MutedColor.value.toLong()
}

/** The colour a SIM is drawn in. */
class SimColors(@JvmField val tint: Long)

val defaultAppColors = AppColors(BrandColor, AccentColor, ErrorColor.value.toLong(), SuccessColor.value.toLong())

object ThemeLocals {
    @JvmField
    val LocalAppColors = staticCompositionLocalOf { defaultAppColors }
}

val LocalAppColors get() = ThemeLocals.LocalAppColors
