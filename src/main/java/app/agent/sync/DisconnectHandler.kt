package app.agent.sync

import app.agent.HealthCode
import app.settings.SettingsStore
import dagger.Lazy
import timber.log.Timber

/**
 * Ends the session when the server no longer knows the device (401, `unauthorized`,
 * `device_revoked`). [connection] is the store CallsApi reads the stored connection from;
 * [stopper] stops the session (SessionStopper.stopSession) with the reason given.
 */
class DisconnectHandler(
    val connection: SettingsStore,
    val stopper: Lazy<out suspend (HealthCode?) -> Unit>,
) {
    suspend fun handleDisconnect() {
        // A phone that is no longer connected has nothing left to stop.
        if (connection.loadConnection() == null) return
        Timber.i("Сервер отключил устройство, подключение завершается")
        stopper.get().invoke(HealthCode.DEVICE_DISCONNECTED)
    }
}
