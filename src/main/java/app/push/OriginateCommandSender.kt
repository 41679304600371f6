/*
 * Runs PushMessageProcessor for one push command. Its errors are logged through PushLog.write, so
 * the caller does not have to handle them.
 */
package app.push

import messages.PushMessage as PushCommand
import app.util.runCatchingLogged
import com.google.firebase.messaging.RemoteMessage
import io.lormevan.agent.push.LormevanMessagingService

/** Выполняет originate-команду с логированием ошибок. */
internal class OriginateCommandSender(
    private val service: LormevanMessagingService,
    private val command: PushCommand,
    private val message: RemoteMessage,
) {
    /**
     * Запускает обработку команды.
     */
    suspend operator fun invoke() {
        runCatchingLogged("команда originate", Unit, PushLog::write) {
            // A ClassCastException from a command that is not an OriginateMessage ends up here and
            // is logged.
            PushMessageProcessor(service, command, message).invoke()
        }
    }
}
