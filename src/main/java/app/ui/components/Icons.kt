/*
 * Names the Material filled icons that the screens draw, grouped by use; Material's Icons is
 * imported as MaterialIcons because one of these objects is itself named Icons.
 */
package app.ui.components

import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons as MaterialIcons

/** Placeholder art: plain Material icons. */
object StatusIcons {
    /**
     * SimCardComposables.StatusIcon draws active for an OK level, inactive for an attention or
     * error level, and pending for any other level.
     */
    @JvmField val active: ImageVector = MaterialIcons.Filled.CheckCircle
    @JvmField val pending: ImageVector = MaterialIcons.Filled.Refresh
    @JvmField val inactive: ImageVector = MaterialIcons.Filled.Warning
}

object Icons {
    @JvmField val Phone: ImageVector = MaterialIcons.Filled.Phone
    @JvmField val notRun: ImageVector = MaterialIcons.Filled.Info
}

object SettingsIcons {
    /**
     * sim, sim1 and sim2 are all the same Phone icon, the one Icons.Phone also holds, so these
     * three look alike on screen.
     */
    @JvmField val sim: ImageVector = MaterialIcons.Filled.Phone
    @JvmField val sim1: ImageVector = MaterialIcons.Filled.Phone
    @JvmField val sim2: ImageVector = MaterialIcons.Filled.Phone
    @JvmField val bothSims: ImageVector = MaterialIcons.Filled.List
    @JvmField val cellular: ImageVector = MaterialIcons.Filled.Call
    @JvmField val wifi: ImageVector = MaterialIcons.Filled.Home
    @JvmField val anyNetwork: ImageVector = MaterialIcons.Filled.Share
}
