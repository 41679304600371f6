package app.navigation

import androidx.annotation.StringRes
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import app.R
import app.routes.CallsRouteObject
import app.routes.SettingsRouteObject
import app.routes.StatusRouteObject
import app.signin.MainTab

/** A destination of the main screen: its route and the tab that shows it. */
class Destination(@JvmField val route: Any, @JvmField val tab: MainTab, @StringRes val titleRes: Int)

/** Moves the main screen between its destinations. */
class Navigator(@JvmField val controller: NavHostController) {
    companion object {
        /** Switches to the route the way tabs do: one copy on the back stack, the others' state kept. */
        @JvmStatic
        fun navigate(controller: NavHostController, route: Any) {
            controller.navigate(route) {
                popUpTo(controller.graph.findStartDestination().id) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}

object TabRegistry {
    /** The tabs in the order the main screen shows them. */
    @JvmField
    val tabs = listOf(
        Destination(StatusRouteObject, MainTab.STATUS, R.string.tab_status),
        Destination(CallsRouteObject, MainTab.CALLS, R.string.tab_calls),
        Destination(SettingsRouteObject, MainTab.SETTINGS, R.string.tab_settings)
    )

    @JvmStatic
    fun navigate(navigator: Navigator, route: Any) = Navigator.navigate(navigator.controller, route)
}
