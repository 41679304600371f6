package io.lormevan.agent.lifecycle

import app.agent.CallEvent
import app.recording.SaveResult
import network.CallsApi
import network.Credentials

/** LiveEventWorker's send of one call event with the stored credentials (CallsApi.sendWithConnection). */
class SendEvent(
    private val event: CallEvent,
    private val client: CallsApi,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (Credentials) -> SaveResult<Any?> {
    override suspend fun invoke(credentials: Credentials): SaveResult<Any?> = client.sendEvent(credentials, event)
}
