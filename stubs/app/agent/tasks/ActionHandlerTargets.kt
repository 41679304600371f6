/* Stand-in: the library state holders R8 merged into ActionHandler's kinds 1, 5 and 7 (a role or permission requester, a slider's state, an IME-tracking insets target), named nowhere else in the tree: called members only. */
package app.agent.tasks

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.compose.runtime.MutableState

/** The requester's current access: [AccessGranted] once given. */
class AccessState(@Volatile var value: Any) {
    fun current(): Any = value
}

object AccessGranted

/** Asks for a role or permission through [launch] (the force flag handed on). */
class RoleRequester(val accessState: AccessState, private val launch: (Boolean) -> Unit) {
    companion object {
        fun requestNow(requester: RoleRequester, force: Boolean) = requester.launch(force)
    }
}

/** A slider's value. */
class PhoneNumber(val sliderState: MutableState<Float>)

/** The activity's window and the view whose insets follow the keyboard. */
class InsetsTarget(private val activity: Activity, val view: View) {
    fun window(): Window = activity.window
}

object Api34Impl {
    /** Dispatches the window's insets, the keyboard's included, to [view] again. */
    fun applyImeTracking(window: Window, view: View) {
        view.requestApplyInsets()
    }
}
