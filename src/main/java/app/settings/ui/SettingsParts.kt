@file:JvmName("SettingsParts")

package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agent.HealthCode
import app.recording.FolderLocation
import app.recordings.FolderAction
import app.simstatus.SimStatusUiState
import app.ui.components.Avatar
import app.ui.components.ContainedButton
import app.ui.components.Dimens
import app.ui.components.OutlinedButton
import app.ui.components.TextStyles
import checks.CheckOutcome

/** The profile card: initials, the employee, the company and the server; a tap asks to disconnect. */
@Composable
fun profileCard(name: String, initials: String, company: String?, server: String?, onTap: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onTap).padding(Dimens.horizontalPadding.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(initials, size = 40.dp)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(name, style = TextStyles.bodyBoldStyle)
            if (!company.isNullOrEmpty()) Text(company, style = TextStyles.caption)
            if (!server.isNullOrEmpty()) Text(server, style = TextStyles.caption)
        }
    }
}

/** The automatic-diagnostics switch. */
@Composable
fun autoDiagnosticsSwitch(checked: Boolean, onToggle: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding.dp, vertical = Dimens.verticalPadding.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.settings_auto_diagnostics), Modifier.weight(1f), style = TextStyles.body)
        Switch(checked = checked, onCheckedChange = onToggle)
    }
}

/** A row's icon in the given colour. */
@Composable
@JvmName("rowIcon")
fun rowIcon(icon: ImageVector, tint: Color) {
    Icon(icon, null, tint = tint)
}

/** A row's title. */
@Composable
fun rowTitle(title: String) {
    Text(title, style = TextStyles.bodyBoldStyle)
}

/** A check that needs attention: its title, what is wrong (in the error colour) and the hint. */
@Composable
@JvmName("attentionText")
fun attentionText(title: String, outcome: CheckOutcome, error: Color) {
    Text(title, style = TextStyles.bodyBoldStyle)
    Text(stringResource(outcome.titleRes), style = TextStyles.body.copy(color = error))
    outcome.detailRes?.let { Text(stringResource(it), style = TextStyles.caption) }
}

/** The button of a check's fix. */
@Composable
fun fixButton(action: FolderAction, onAction: (FolderAction) -> Unit) {
    val label = when (action) {
        FolderAction.PICK_FOLDER -> R.string.settings_pick_folder
        FolderAction.GRANT_CALL_ACCESS -> R.string.settings_grant
        FolderAction.OPEN_AUTOSTART, FolderAction.OPEN_APP_SETTINGS -> R.string.settings_open
    }
    OutlinedButton(stringResource(label), { onAction(action) })
}

/**
 * The recordings folder's row: its title, then the folder chosen or found, or what the search
 * says; the folder can be (re)chosen unless the search runs or the phone does not record.
 */
@Composable
fun folderRow(
    title: String, folder: FolderLocation?, searching: Boolean, notOnPhone: Boolean, busy: Boolean,
    onAction: (FolderAction) -> Unit, chosen: Boolean,
) {
    Text(title, style = TextStyles.bodyBoldStyle)
    val note = when {
        folder != null -> folder.displayPath
        searching -> stringResource(CheckOutcome.forCode(HealthCode.RECORDINGS_FOLDER_SEARCHING).titleRes)
        notOnPhone -> stringResource(CheckOutcome.forCode(HealthCode.RECORDINGS_NOT_AVAILABLE_ON_PHONE).titleRes)
        else -> null
    }
    note?.let { Text(it, style = TextStyles.caption) }
    if (!busy) {
        ContainedButton(stringResource(if (chosen) R.string.settings_change_folder else R.string.settings_pick_folder), {
            onAction(FolderAction.PICK_FOLDER)
        })
    }
}

/** The text under the disconnect question. */
@Composable
fun disconnectNote() {
    Text(stringResource(R.string.settings_disconnect_note), style = TextStyles.body)
}

/** A SIM card's calls that still wait to be sent, and the button that sends them now. */
@Composable
fun pendingRow(state: SimStatusUiState, onSend: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.status_pending_count, state.summary.pendingCount), Modifier.weight(1f), style = TextStyles.labelStyle)
        ContainedButton(stringResource(R.string.status_send), onSend)
    }
}
