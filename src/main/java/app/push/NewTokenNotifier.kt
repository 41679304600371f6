package app.push

import app.util.runCatchingLogged
import io.lormevan.agent.push.LormevanMessagingService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class NewTokenNotifier(
    private val service: LormevanMessagingService,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** The service launches it on its scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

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
