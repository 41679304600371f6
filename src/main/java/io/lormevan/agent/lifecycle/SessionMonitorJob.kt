package io.lormevan.agent.lifecycle

import app.agent.tasks.SessionMonitor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The service's main job, launched once per start: the session monitor. */
class SessionMonitorJob(private val service: AgentService, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SessionMonitor(service).run()
}
