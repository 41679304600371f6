package app.agent.sync

import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import app.agent.HealthCode
import app.agent.tasks.ServiceLauncher
import app.calllog.ResetKeySuspendLambda
import app.calllog.TrackerStore
import app.settings.ClearDeviceStateWork
import app.settings.SettingsStore
import calllog.query.CallSessionDao
import delivery.NoticeSender
import dagger.Lazy
import io.lormevan.agent.lifecycle.AgentService
import timber.log.Timber
import notice.DisconnectNotice
import render.NoticeRenderer

internal class SessionStopper(
    val connection: SettingsStore,
    val dao: CallSessionDao,
    val trackerStore: TrackerStore,
    val workManager: Lazy<Any>,
    val agentService: Lazy<Any>,
) : suspend (HealthCode?) -> Unit {
    /** DisconnectHandler stops the session through this. */
    override suspend fun invoke(error: HealthCode?) = stopSession(error)

    /** Завершение сессии: отмена выгрузок и поиска записей, очистка подключения, журнала и трекера,
     *  затем остановка сервиса агента или, если он не запущен, извещение с причиной [error]. */
    suspend fun stopSession(error: HealthCode?) {
        // cancelAllWorkByTag marks unfinished work cancelled without waiting, so a running worker
        // may still finish while state is cleared below.
        val stoppedWorkManager = workManager.get() as WorkManager
        stoppedWorkManager.cancelAllWorkByTag("summary-upload")
        stoppedWorkManager.cancelAllWorkByTag("summary-upload-later")
        (workManager.get() as WorkManager).cancelAllWorkByTag("recording-upload")
        (workManager.get() as WorkManager).cancelAllWorkByTag("recording-search")
        connection.dispatcher.edit(
            ClearDeviceStateWork(error, null) as suspend (MutablePreferences) -> Unit,
        )
        dao.clearAll()
        trackerStore.runEdit(
            ResetKeySuspendLambda(2, null),
        )
        // agentService must resolve to a ServiceLauncher, whose context sends the stop intent or
        // the notice.
        val monitoringGate = agentService.get() as ServiceLauncher
        if (AgentService.running) {
            // Просим запущенный сервис остановиться; если старт не удался, останавливаем его напрямую.
            runCatching {
                // Starting a service from the background can throw; stopService is the fallback.
                monitoringGate.context.startService(
                    Intent(
                        monitoringGate.context,
                        AgentService::class.java,
                    ).setAction("io.lormevan.agent.action.STOP_AGENT"),
                )
            }.onFailure {
                monitoringGate.context.stopService(
                    Intent(
                        monitoringGate.context,
                        AgentService::class.java,
                    ),
                )
            }
        } else {
            // A notice is sent only when the service is not running and a reason was given; send
            // failures are swallowed by runCatching.
            error?.let { DisconnectNotice(it) }?.let { notice ->
                val context = monitoringGate.context
                runCatching { NoticeSender(context).send(NoticeRenderer.render(context, notice)) }
            }
        }
        // A null reason gives an empty suffix; otherwise ": " plus the code's text.
        val stopReason = error?.let { ": $it" } ?: ""
        Timber.d("Подключение завершено%s", stopReason)
    }
}
