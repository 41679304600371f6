/*
 * Sends a push token to the gateway once the settings store reports registration, and records
 * whether sending succeeded. Each sync method fetches a token from its own TokenSource, calls
 * registerPushToken, sets the sent flag on Success and logs the outcome through logPush. Each
 * returns null, without a gateway call, when not registered or when no token arrives.
 */
package app.push

import android.util.Log
import app.logging.LogLines.format as formatLogLine
import app.recording.Failure
import network.CallsApi as Gateway
import app.recording.SaveResult
import app.recording.Success
import app.settings.SettingsStore
import timber.log.Timber

class PushCoordinator(
    private val tokens: TokenSource,
    private val firebase: TokenSource,
    private val gateway: Gateway,
    private val connection: SettingsStore,
) {

    suspend fun syncToken(): SaveResult<*>? {
        if (!connection.isRegistered()) return null
        val token = tokens.fetchToken() ?: return null
        val result = gateway.registerPushToken(token)
        when (result) {
            is Success -> {
                connection.setPushTokenSent(true)
                // Only the last four characters of the token reach the log.
                logPush("токен push отправлен: …${token.takeLast(4)}")
            }
            is Failure -> logPush("токен push не отправлен: ${result.code}")
        }
        return result
    }

    suspend fun syncFirebaseToken(): SaveResult<*>? {
        if (!connection.isRegistered()) return null
        val token = firebase.fetchTokenWhenReady() ?: return null
        // Clearing the flag first means a Failure, or an exception from the call, leaves the token
        // marked unsent; syncToken skips this, so an earlier true survives its failures.
        connection.setPushTokenSent(false)
        val result = gateway.registerPushToken(token)
        when (result) {
            is Success -> {
                connection.setPushTokenSent(true)
                logPush("токен push отправлен: …${token.takeLast(4)}")
            }
            is Failure -> logPush("токен push не отправлен: ${result.code}")
        }
        return result
    }
}

/**
 * Each line goes to both the agent log (Timber) and logcat under the tag RingbirdPush.
 */
private fun logPush(line: String) {
    val formatted = formatLogLine(line)
    Timber.i(formatted)
    Log.i("RingbirdPush", formatted)
}
