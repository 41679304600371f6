package app.push

import app.util.runCatchingLogged
import io.lormevan.agent.push.LormevanMessagingService

internal class NewTokenNotifier(
    private val service: LormevanMessagingService,
) {
    /**
     * Обрабатывает новый push-токен с логированием ошибок.
     */
    suspend operator fun invoke() {
        // Errors from sync or scheduling are logged through PushLog::write under this label.
        runCatchingLogged("новый токен push", Unit, PushLog::write) {
            TokenMigrationRunner(service).invoke()
        }
    }
}
