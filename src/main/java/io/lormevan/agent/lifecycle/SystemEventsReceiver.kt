package io.lormevan.agent.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.agent.tasks.BroadcastHandler
import app.agent.tasks.PeriodicSyncScheduler
import app.agent.tasks.ReceiverInjector
import app.agent.tasks.ServiceLauncher
import app.calllog.CallSyncManager
import app.recording.UploadTrigger
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Системные события (загрузка, обновление приложения): плановая синхронизация, служба агента и,
 * после загрузки, сверка звонков. The fields are those the app component's injectReceiver sets.
 */
class SystemEventsReceiver : BroadcastReceiver() {
    lateinit var syncScheduler: PeriodicSyncScheduler
    lateinit var appStateStore: CallSyncManager
    lateinit var callStateStore: ServiceLauncher
    lateinit var scope: CoroutineScope

    /** Set once the component has filled the fields (Hilt's receiver base does this on the first event). */
    var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            injected = true
            (BroadcastReceiverComponentManager.generatedComponent(context) as ReceiverInjector).injectReceiver(this)
        }
        val trigger = UploadTrigger.of(intent.action) ?: return
        syncScheduler.schedule()
        // The handler finishes the broadcast once the service is asked to start and calls are reconciled.
        val result = goAsync()
        scope.launch { BroadcastHandler(this@SystemEventsReceiver, trigger, result, Instant.now()).run() }
    }
}
