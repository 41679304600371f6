package app.agent.tasks

import android.content.Context
import android.content.Intent
import android.os.Build
import app.settings.SettingsStore
import io.lormevan.agent.lifecycle.AgentService
import timber.log.Timber

/**
 * Запускает службу агента как foreground-службу, если подключение это разрешает и служба ещё не запущена.
 * Ошибку запуска пишет в лог, отдельно отмечая запрет запуска из фона.
 */
class ServiceLauncher(
    val context: Context,
    private val connection: SettingsStore,
) {
    suspend fun startService(reason: String) {
        // Does nothing unless registered and the service is not already running.
        if (!connection.isRegistered() || AgentService.running) return
        try {
            context.startForegroundService(Intent(context, AgentService::class.java))
        } catch (e: Exception) {
            // Background-start restrictions only exist from Android S onward. Errors are logged
            // here and never rethrown.
            val restricted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ForegroundStartCheck.isRestricted(e)
            Timber.w(
                "Служба агента не запущена (%s)%s",
                reason,
                if (restricted) {
                    ": запуск из фона запрещён, поднимется при следующем открытии или событии"
                } else {
                    ": ${e.javaClass.simpleName}"
                },
            )
        }
    }
}
