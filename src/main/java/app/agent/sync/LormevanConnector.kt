package app.agent.sync

import androidx.work.WorkManager
import app.agent.tasks.PeriodicSyncScheduler
import app.agent.tasks.ServiceLauncher
import app.recording.ConnectResult
import app.agent.Connected
import network.CallsApi as DeviceClient
import app.signin.FailedCodeState
import app.recording.Failure
import app.recording.FolderSource
import app.recording.Success
import app.recordings.RecordingsRepository
import app.settings.SettingsStore
import dagger.Lazy
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import pairing.InvalidKey
import pairing.PairingKey
import pairing.ValidKey
import parsing.KeyParser

internal class LormevanConnector(
    val store: SettingsStore,
    val gateway: Lazy<Any>,
    val wiper: Lazy<Any>,
    val scheduler: PeriodicSyncScheduler,
    val health: Lazy<Any>,
    val agentService: ServiceLauncher,
    val workManager: Lazy<Any>,
    val scope: CoroutineScope,
) : FolderSource {
    override val connectionState: Flow<Any?> = store.connectionState
    override val registration: Flow<Any?> = store.registration

    override suspend fun connect(text: String): ConnectResult {
        // A key that fails to parse returns its parser code without any network call.
        return when (val keyResult = KeyParser.parse(text, PairingKey.format)) {
            is InvalidKey -> {
                Timber.d("Ключ не разобран: %s", keyResult.code)
                FailedCodeState(keyResult.code)
            }

            is ValidKey -> {
                val key = keyResult.key
                // gateway must resolve to a DeviceClient; address and token both come from the
                // parsed key.
                when (val result = (gateway.get() as DeviceClient).connectDevice(key.address, key.token)) {
                    is Failure -> {
                        Timber.d("Подключение к %s не удалось: %s", key.address, result.code)
                        FailedCodeState(result.code)
                    }

                    is Success -> {
                        val enrollment = result.value
                        // Steps run in order after the save, so a throw in any later step leaves
                        // the registration stored while the service or schedule is not started.
                        store.saveRegistration(enrollment, key.address)
                        agentService.startService("подключение")
                        scheduler.schedule()
                        // Token upload is queued only when the enrollment reports the push token
                        // as not yet saved.
                        if (!enrollment.pushTokenSaved) {
                            RecordingsRepository.scheduleTokenUpload(workManager.get() as WorkManager)
                        }
                        // Проверка связи идёт в долгоживущем scope агента.
                        scope.launch { ConnectionWatchLambda(this@LormevanConnector)(this) }
                        Timber.d("Телефон подключён к %s", key.address)
                        Connected(enrollment.profile)
                    }
                }
            }
        }
    }

    /**
     * Calls stopSession with a null reason, so no disconnect notice is sent when the service is
     * not running.
     */
    override suspend fun disconnect() {
        // Ошибку сервера только логируем: выход на телефоне выполняется в любом случае.
        when (val result = (gateway.get() as DeviceClient).disconnectDevice()) {
            is Failure -> Timber.d("Сервер не узнал о выходе (%s), выходим на телефоне", result.code)
            else -> {}
        }
        (wiper.get() as SessionStopper).stopSession(null)
    }

}
