package io.lormevan.agent.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.agent.tasks.ScreenOnDrainTask
import kotlinx.coroutines.launch

/** The receivers the service registers at run time; [kind] 1 is USER_PRESENT, which runs an upload cycle. */
class UserPresentReceiver(private val kind: Int, private val owner: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 1) {
            val service = owner as AgentService
            service.serviceScope.launch { ScreenOnDrainTask(service).run() }
        }
    }
}
