package health.status.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.agent.AgentHealthCheck
import app.agent.HealthCode
import app.permissions.findActivity
import runtime.Composer
import widgets.StatusComposables

/**
 * The status destination: the screen over StatusViewModel. A check's fix: the server's opens the
 * settings screen, call access asks for the permissions, the recordings folder is picked in the
 * settings screen, background work opens the app's system settings.
 */
@Composable
fun StatusRoute(onOpenSettings: () -> Unit) {
    // Built by the activity's factory (the app's component), kept by the destination.
    val activity = findActivity(LocalContext.current) as ComponentActivity
    val model: StatusViewModel = viewModel(factory = activity.defaultViewModelProviderFactory)
    val state by model.statusState.collectAsState()
    var hint by rememberSaveable { mutableStateOf<HealthCode?>(null) }
    val context = LocalContext.current
    val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { model.recheck() }
    StatusComposables.statusScreen(
        state as StatusUiState?, hint,
        P5.c_2 { code ->
            when ((code as HealthCode).check) {
                AgentHealthCheck.SERVER, AgentHealthCheck.RECORDINGS_FOLDER -> onOpenSettings()
                AgentHealthCheck.CALL_ACCESS -> permissions.launch(arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG))
                AgentHealthCheck.BACKGROUND -> context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
                null -> hint = code
            }
            Unit
        },
        P5.a_2 { model.send() }, P5.a_2 { model.recheck() }, P5.a_2 { hint = null }, Composer.of(currentComposer), 0
    )
}
