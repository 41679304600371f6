package testing

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Shadows.shadowOf

/**
 * The app's messaging service seat for tests: the push stand-in delivers here what it would hand
 * to LormevanMessagingService, which stays out of the build until the app component lands.
 */
class MessagingEntry : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        received?.invoke(message)
    }

    companion object {
        @Volatile
        var received: ((RemoteMessage) -> Unit)? = null

        /** Declares the service for com.google.firebase.MESSAGING_EVENT, as the manifest would. */
        fun declare(context: Context, onMessage: (RemoteMessage) -> Unit) {
            received = onMessage
            val component = ComponentName(context, MessagingEntry::class.java)
            val packages = shadowOf(context.packageManager)
            packages.addServiceIfNotPresent(component)
            packages.addIntentFilterForService(component, IntentFilter("com.google.firebase.MESSAGING_EVENT"))
        }
    }
}
