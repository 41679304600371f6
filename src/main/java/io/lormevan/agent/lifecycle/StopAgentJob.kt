package io.lormevan.agent.lifecycle

import app.agent.tasks.StartupRoutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine STOP_AGENT launches in the service scope: the agent's shutdown. */
class StopAgentJob(private val service: AgentService, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StartupRoutine(service).run()
}
