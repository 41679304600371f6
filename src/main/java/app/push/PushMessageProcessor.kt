/*
 * Forwards one push command to the originate handler, together with the time the push was sent.
 */
package app.push

import messages.OriginateMessage as OriginateCommand
import messages.PushMessage as PushCommand
import com.google.firebase.messaging.RemoteMessage
import io.lormevan.agent.push.LormevanMessagingService

/** Передаёт originate-команду в click-to-call вместе со временем отправки push. */
internal class PushMessageProcessor(
    private val service: LormevanMessagingService,
    private val command: PushCommand,
    private val message: RemoteMessage,
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException unless the command is an OriginateMessage. sentTime
        // is in epoch milliseconds.
        service.messageHandler.originate(command as OriginateCommand, message.sentTime)
    }
}
