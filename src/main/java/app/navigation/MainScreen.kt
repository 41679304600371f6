/*
 * Composes the signed-in frame as a Scaffold. The top holds a status bar derived from the status
 * view model, the bottom holds a navigation bar built from TabRegistry's tabs, and a NavHost
 * starting at the status route sits between them. Tab taps and the status bar both switch through
 * Navigator.navigate, which keeps one copy of each destination and restores its saved state. The
 * NavHost's destinations come from ActionDispatcher kind 10, which also receives a callback that
 * opens the settings.
 */
package app.navigation

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.viewmodel.compose.viewModel
import app.agent.CallSession
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
import app.permissions.findActivity
import app.routes.SettingsRouteObject
import app.routes.StatusRouteObject
import app.signin.MainTab
import app.ui.components.CallStatus
import app.ui.components.StatusBar
import health.status.ui.StatusUiState
import health.status.ui.StatusViewModel
import s2.C_2
import telephony.calls.ActionDispatcher

/** The signed-in frame: the agent's status bar (a tap opens the status), the destinations (ActionDispatcher kind 10) above a bar of their tabs. */
@Composable
fun MainScreen(navController: NavHostController = rememberNavController()) {
    // Remembered per controller, so one Navigator survives recompositions until the controller
    // itself changes.
    val navigator = remember(navController) { Navigator(navController) }
    // Observed as state so that the selected tab recomposes on every back-stack change; it is null
    // before the first destination shows.
    val entry by navController.currentBackStackEntryAsState()
    // The agent's state on top, from the status model (the activity's factory): its checks and the recent calls still to send.
    val status: StatusViewModel = viewModel(factory = (findActivity(LocalContext.current) as ComponentActivity).defaultViewModelProviderFactory)
    // The value is null until the model has a state, and the top bar then shows nothing.
    val statusState = status.statusState.collectAsState().value as StatusUiState?
    Scaffold(
        topBar = {
            statusState?.let {
                // An unhealthy agent shows INACTIVE before anything else. Otherwise a recent call
                // still pending delivery or with an attached recording shows PENDING; for example,
                // a healthy agent with one undelivered call gives PENDING.
                val state = when {
                    !it.health.isHealthy -> CallStatus.INACTIVE
                    it.recent.any { call -> (call as CallSession).delivery == DeliveryStatus.PENDING || call.recording == RecordingStatus.ATTACHED } ->
                        CallStatus.PENDING
                    else -> CallStatus.ACTIVE
                }
                StatusBar(state, { TabRegistry.navigate(navigator, StatusRouteObject) })
            }
        },
        bottomBar = {
            NavigationBar {
                // A tab is selected when the current destination's route has the class of that
                // tab's route object.
                TabRegistry.tabs.forEach { destination ->
                    NavigationBarItem(
                        selected = entry?.destination?.hasRoute(destination.route::class) == true,
                        onClick = { TabRegistry.navigate(navigator, destination.route) },
                        icon = {
                            Icon(
                                when (destination.tab) {
                                    // With no else branch, a new MainTab value will not compile
                                    // until it gets an icon here.
                                    MainTab.STATUS -> Icons.Filled.CheckCircle
                                    MainTab.CALLS -> Icons.Filled.Call
                                    MainTab.SETTINGS -> Icons.Filled.Settings
                                },
                                contentDescription = null
                            )
                        },
                        label = { Text(stringResource(destination.titleRes)) }
                    )
                }
            }
        }
    ) { padding ->
        NavHost(navController, startDestination = StatusRouteObject, modifier = Modifier.padding(padding)) {
            // Uses the same tab-style navigation as a tap, so opening the settings from a
            // destination keeps the other tabs' state.
            val openSettings: () -> Unit = { Navigator.navigate(navController, SettingsRouteObject) }
            ActionDispatcher(navController, 10, openSettings).invoke(C_2(this))
        }
    }
}
