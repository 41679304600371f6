/*
 * Wraps originate handling as a suspend (CoroutineScope) -> Unit? block that ignores its scope.
 * Both invoke forms run OriginateCommandSender under an 8-second limit.
 */
package app.push

import messages.PushMessage as PushCommand
import com.google.firebase.messaging.RemoteMessage
import io.lormevan.agent.push.LormevanMessagingService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** Выполняет originate-команду с таймаутом 8 секунд. */
internal class DelayedOriginateCommand(
    private val service: LormevanMessagingService,
    private val command: PushCommand,
    private val message: RemoteMessage,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit? {
    /** The service runs it blocking its message callback. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke(): Unit? {
        // Returns Unit when sending finishes in time and null when 8000 ms pass and the sender is
        // cancelled.
        return withTimeoutOrNull(8000L) {
            OriginateCommandSender(service, command, message).invoke()
        }
    }
}
