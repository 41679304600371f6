package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.MainScreen
import app.signin.SignInScreen
import app.signin.SignInStatus
import app.signin.SignInViewModel
import kotlinx.coroutines.flow.StateFlow

/** The app's root screen. */
object KeyFactory {
    /** Sign-in while the phone is not paired, the Status/Settings/Calls destinations once it is; nothing until that is known. */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun Screen(model: SignInViewModel) {
        val status by (model.signInStatus as StateFlow<SignInStatus>).collectAsState()
        when (status) {
            SignInStatus.SIGNED_OUT -> SignInScreen(model, onSignedIn = {})
            SignInStatus.SIGNED_IN -> MainScreen()
            else -> Unit
        }
    }
}
