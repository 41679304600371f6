@file:JvmName("FolderPickers")

package app.recordings

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.agent.HealthCode
import app.monitor.BackgroundAction
import app.monitor.SettingItem
import app.permissions.SetupViewModel
import app.permissions.findActivity
import app.permissions.openAppSettings
import app.ui.components.TextStyles
import checks.CheckOutcome

/** The recordings folder's state holder of this screen (the setup's view model, from the activity's factory as Hilt gives it). */
@Composable
fun folderState(): SetupViewModel =
    viewModel(factory = (findActivity(LocalContext.current) as ComponentActivity).defaultViewModelProviderFactory)

/**
 * The action of a check's fix: the folder picker (its choice kept through [state]), the call
 * permissions, the maker's autostart screen (its steps then confirmed) or the app's settings;
 * [onPicked] re-runs the checks.
 */
@Composable
fun folderPicker(state: SetupViewModel, onPicked: () -> Unit): P5.c_2 {
    val context = LocalContext.current
    val tree = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri == null) state.health.value = HealthCode.RECORDINGS_FOLDER_PICK_CANCELLED else state.pick(uri.toString(), onPicked)
    }
    val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPicked() }
    return remember(state, onPicked, context) {
        P5.c_2 { action ->
            when (action as FolderAction) {
                FolderAction.PICK_FOLDER -> tree.launch(state.uploader.getRequest().initialUri?.let(android.net.Uri::parse))
                FolderAction.GRANT_CALL_ACCESS ->
                    permissions.launch(arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG))
                FolderAction.OPEN_AUTOSTART -> {
                    BackgroundAction(context, 2, SettingItem.AUTOSTART).invoke()
                    state.confirmVendorSteps()
                }
                FolderAction.OPEN_APP_SETTINGS -> openAppSettings(context)
            }
            Unit
        }
    }
}

/** Looks the folder up when the screen opens. */
@Composable
fun folderEffects(state: SetupViewModel) {
    LaunchedEffect(state) { state.uploader.load() }
}

/** The note on the last folder picked. */
@Composable
fun statusNote(health: HealthCode, modifier: Modifier) {
    Text(stringResource(CheckOutcome.forCode(health).titleRes), modifier, style = TextStyles.caption)
}
