package io.lormevan.agent.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import app.agent.tasks.CallEventHandler
import app.agent.tasks.ReceiverInjector
import app.calllog.CallSyncManager
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import telephony.calls.PhoneState

/**
 * Приёмник PHONE_STATE: читает состояние, номер и SIM из рассылки и передаёт их в трекинг
 * звонков ([CallEventHandler]), не задерживая рассылку дольше её срока.
 */
class PhoneStateReceiver : BroadcastReceiver() {
    lateinit var tracking: CallSyncManager
    lateinit var scope: CoroutineScope

    /** Set once the component has filled the fields (Hilt's receiver base does this on the first event). */
    var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            injected = true
            (BroadcastReceiverComponentManager.generatedComponent(context) as ReceiverInjector).injectReceiver(this)
        }
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        val state = when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING -> PhoneState.RINGING
            TelephonyManager.EXTRA_STATE_OFFHOOK -> PhoneState.OFFHOOK
            TelephonyManager.EXTRA_STATE_IDLE -> PhoneState.IDLE
            else -> return
        }
        @Suppress("DEPRECATION")
        val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
        val subscription = intent.getIntExtra(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, -1).takeIf { it >= 0 }
        val slot = intent.getIntExtra(SubscriptionManager.EXTRA_SLOT_INDEX, -1).takeIf { it >= 0 }
        val result = goAsync()
        scope.launch { CallEventHandler(this@PhoneStateReceiver, result, state, number, subscription, slot, Instant.now()).invoke() }
    }
}
