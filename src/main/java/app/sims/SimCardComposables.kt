package app.sims

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.agent.HealthCode
import app.agent.HealthLevel
import app.ui.components.StatusIcons
import app.ui.theme.LocalAppColors
import androidx.compose.ui.graphics.Color
import health.HealthStatus

/** A check's status icon (OK, attention or error, otherwise information). */
object SimCardComposables {
    /** The order of the check rows: those that need attention first, then the unknown, then the OK ones. */
    @JvmField
    val slotOrder: List<HealthStatus> = listOf(HealthStatus.ATTENTION, HealthStatus.UNKNOWN, HealthStatus.OK)

    @JvmStatic
    @Composable
    fun StatusIcon(code: HealthCode, modifier: Modifier) {
        val colors = LocalAppColors.current
        when (code.level) {
            HealthLevel.OK -> Icon(StatusIcons.active, null, modifier, Color(colors.success.toULong()))
            HealthLevel.ATTENTION, HealthLevel.ERROR -> Icon(StatusIcons.inactive, null, modifier, Color(colors.error.toULong()))
            else -> Icon(StatusIcons.pending, null, modifier, colors.accent)
        }
    }
}
