/*
 * Shows the calls destination, choosing between the list and one call's details by a saved uuid. A
 * model obtained through the activity's factory streams the day's sessions. Opening a card stores
 * its uuid, and the details' back action clears it. The session is looked up again in the current
 * list on each composition, so the details always show the latest row. `CallsList` draws a header
 * with a settings button, a caption when there are no calls, and a lazy column of cards keyed by
 * uuid.
 */
package recordinglist

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.agent.CallSession
import app.permissions.findActivity
import app.ui.components.ContainedButton
import app.ui.components.Header
import app.ui.components.TextStyles
import cards.show
import details.CallDetailsScreen

/** The calls destination: the day's calls, or the details of the one opened. */
@Composable
fun CallsRoute(onOpenSettings: () -> Unit) {
    // Built by the activity's factory (the app's component), kept by the destination.
    val activity = findActivity(LocalContext.current) as ComponentActivity
    // `viewModel` returns the same instance for this owner and class on every recomposition, so
    // the sessions flow is built once, not on each frame.
    val model: RecordingListViewModel = viewModel(factory = activity.defaultViewModelProviderFactory)
    // Starts from the `StateFlow`'s current value, an empty list until the repository first emits,
    // so the list view shows first.
    val sessions by model.sessions.collectAsState()
    // Keeps only the uuid, not the session, and `rememberSaveable` restores it after recreation;
    // null means nothing is opened.
    var opened by rememberSaveable { mutableStateOf<String?>(null) }
    // An opened uuid that is not in the list gives null, so the list is shown while `opened` stays
    // set. If the row appears later, for example once the list loads after a restore, the details
    // open again.
    val session = sessions.firstOrNull { it.uuid == opened }
    if (session != null) {
        CallDetailsScreen(session, onBack = { opened = null })
    } else {
        CallsList(sessions, onOpen = { opened = it.uuid }, onOpenSettings = onOpenSettings)
    }
}

@Composable
fun CallsList(sessions: List<CallSession>, onOpen: (CallSession) -> Unit, onOpenSettings: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Header(stringResource(R.string.tab_calls)) {
            ContainedButton(stringResource(R.string.calls_open_settings), onOpenSettings)
        }
        // The caption is composed above the `LazyColumn`, which is still composed with no items.
        if (sessions.isEmpty()) {
            Text(stringResource(R.string.calls_empty), style = TextStyles.caption)
        }
        LazyColumn(
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keying by uuid keeps each card's item state with its call when newer calls shift the
            // list. `LazyColumn` throws on duplicate keys, so uuids must be unique in the list.
            items(sessions, key = { it.uuid }) { session ->
                show(session) { onOpen(session) }
            }
        }
    }
}
