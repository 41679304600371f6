/*
 * Obtains the Firebase Cloud Messaging token, turning slow or failed lookups into null instead of
 * an exception or an endless wait. fetchToken bridges the Play Services Task into a coroutine and
 * caps the wait at TOKEN_TIMEOUT_MILLIS. fetchTokenWhenReady first polls FirebaseApp every
 * INIT_POLL_MILLIS until data collection is enabled, then calls fetchToken, so its worst case is
 * about 5,000 + 5,000 ms.
 */
package app.push

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class TokenSource(private val context: Context) {

    fun isPlayServicesAvailable(): Boolean {
        // Any exception thrown by the availability check counts as unavailable.
        return runCatching {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
        }.getOrDefault(false)
    }

    suspend fun fetchToken(): String? {
        if (G3.g.b().isEmpty()) return null
        return withTimeoutOrNull(TOKEN_TIMEOUT_MILLIS) {
            FirebaseMessaging.getInstance().token.await()
        }
    }

    // Сначала ждём готовности (не дольше INIT_TIMEOUT_MILLIS), затем запрашиваем сам токен.
    suspend fun fetchTokenWhenReady(): String? {
        if (G3.g.b().isEmpty()) return null
        val ready = withTimeoutOrNull(INIT_TIMEOUT_MILLIS) {
            while (!FirebaseApp.getInstance().isDataCollectionDefaultEnabled) delay(INIT_POLL_MILLIS)
            true
        }
        if (ready != true) return null
        return fetchToken()
    }

    /**
     * An unsuccessful task resumes with null rather than throwing.
     */
    private suspend fun Task<String>.await() = suspendCancellableCoroutine<String?> { continuation ->
        addOnCompleteListener { task -> continuation.resume(if (task.isSuccessful) task.result else null) }
    }
}

private const val TOKEN_TIMEOUT_MILLIS = 5_000L
private const val INIT_TIMEOUT_MILLIS = 5_000L
private const val INIT_POLL_MILLIS = 100L
