package app.signin

import androidx.lifecycle.viewModelScope
import app.recording.ConnectResult
import kotlinx.coroutines.launch

/** Runs the connect of the view model's source in its scope and hands the answer back on the main thread. */
internal object SignInConnection {
    @JvmStatic
    fun connect(model: SignInViewModel, text: String, done: (ConnectResult) -> Unit) {
        model.viewModelScope.launch { done(model.repository.connect(text)) }
    }
}
