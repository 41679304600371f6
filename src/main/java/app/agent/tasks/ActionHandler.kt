/*
 * Routes each value a flow emits to one of nine branches chosen by the constructor's kind code,
 * with data holding the object that branch acts on. Kinds 0 to 7 each cast data to one fixed type,
 * and any other kind treats data as a snapshot list of interactions. The file-level suppression
 * lets it import the library-internal NULL marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.agent.tasks

import android.app.NotificationManager
import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.navigation.Navigator
import app.navigation.TabRegistry
import app.permissions.RecordingFolderErrors
import app.permissions.SetupViewModel
import app.recording.Chosen
import app.recording.Found
import app.recording.PickResult
import app.settings.ui.LocalState
import app.settings.ui.SimViewModel
import app.signin.MainTab
import io.lormevan.agent.lifecycle.AgentService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Сборщик значений потоков; что делать со значением, выбирается по [kind].
 */
class ActionHandler(private val kind: Int, private val data: Any) : FlowCollector<Any?> {

    /**
     * Casts happen on each call, so pairing a kind with the wrong data or value type fails with
     * ClassCastException when a value arrives, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (data as AgentService).onHealthChanged(value as ServiceHealth)
            1 -> {
                val requester = data as RoleRequester
                // The request repeats on every emission while access is not AccessGranted.
                if (requester.accessState.current() !is AccessGranted) {
                    RoleRequester.requestNow(requester, true)
                }
            }
            2 -> {
                val result = value as PickResult
                val viewModel = data as SetupViewModel
                val current = viewModel.errors.value
                // Because && binds tighter than ||, an existing error is cleared only if it is in
                // RecordingFolderErrors and the result is Chosen or Found; a null error is simply
                // set to null again.
                if (current == null ||
                    current in RecordingFolderErrors && (result is Chosen || result is Found)
                ) {
                    viewModel.errors.value = null
                }
            }
            3 -> {
                val producer = data as ProducerScope<Any>
                // Null is replaced by the NULL marker so a null emission still reaches the channel
                // as an element; send suspends while the channel cannot accept it.
                producer.send(value ?: NULL)
            }
            4 -> {
                val tab = value as MainTab
                // first throws NoSuchElementException if no registered entry has this tab.
                val item = TabRegistry.tabs.first { it.tab == tab }
                val navigator = data as Navigator
                TabRegistry.navigate(navigator, item.route)
            }
            5 -> {
                // Any Number is accepted, for example Int 3 becomes 3.0f.
                val floatValue = (value as Number).toFloat()
                (data as PhoneNumber).sliderState.value = floatValue
            }
            6 -> {
                val viewModel2 = data as SimViewModel
                // Loading runs on the IO dispatcher, and the state update then runs back in the
                // collector's context.
                val loaded = withContext(Dispatchers.IO) { viewModel2.loadOptions() }
                viewModel2.state.update { LocalState.copy(it as LocalState, false, false, null, loaded, 7) }
            }
            7 -> {
                val target = data as InsetsTarget
                // Below API 34 this branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Impl.applyImeTracking(target.window(), target.view as View)
                }
            }
            else -> {
                val interaction = value as Interaction
                val interactions = data as SnapshotStateList<Interaction>
                // End events remove the start event they carry, so the list keeps only
                // interactions still in progress; unmatched interaction types are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
        }
    }
}
