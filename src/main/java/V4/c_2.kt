package V4

import app.agent.tasks.SessionMonitor
import io.lormevan.agent.lifecycle.AgentService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The service's main job, launched once per start: the session monitor. */
class c_2(private val service: AgentService, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SessionMonitor(service).run()
}
