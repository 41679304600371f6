package app.settings.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.permissions.findActivity
import runtime.Composer

/** The settings destination: the screen over its view model (from the activity's factory); a confirmed disconnect unpairs the phone. */
@Composable
fun SettingsRoute() {
    val activity = findActivity(LocalContext.current) as ComponentActivity
    val model: SimViewModel = viewModel(factory = activity.defaultViewModelProviderFactory)
    ConnectionComposables.ConnectionScreen(P5.a_2 { model.disconnect() }, model, Composer.of(currentComposer), 0)
}
