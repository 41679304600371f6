package app.calllog

import android.Manifest
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.agent.CallEvent
import app.agent.SimInfo
import app.agent.tasks.ServiceLauncher
import app.calls.originate.ClickLedgerStore
import timber.log.Timber
import app.mapping.CallMapper
import app.monitor.PermissionChecker
import app.monitor.PhoneNumberFormatter
import app.monitor.SimLookup
import app.monitor.SimSlotProvider
import app.settings.SettingsStore
import codec.CallEventCodec
import dagger.Lazy
import io.lormevan.agent.lifecycle.LiveEventWorker
import io.lormevan.agent.lifecycle.ReconcileWorker
import java.time.Instant
import telephony.calls.ActionDispatcher
import telephony.calls.CallTransition
import telephony.calls.PhoneSignal
import telephony.calls.PhoneState

/**
 * Ведёт звонки по состояниям телефона: шаг трекера сохраняется вместе с очередью завершённых
 * звонков в [TrackerStore], события звонка уходят на сервер через [LiveEventWorker]; исходящий
 * звонок, набранный по клику в АТС, связывается с её call_id в [ClickLedgerStore].
 */
class CallSyncManager(
    private val store: TrackerStore,
    private val connection: SettingsStore,
    private val permissions: PermissionChecker,
    private val sims: SimSlotProvider,
    private val workManager: Lazy<WorkManager>,
    private val formatter: PhoneNumberFormatter,
    private val launcher: ServiceLauncher,
    private val clicks: ClickLedgerStore,
) {
    @JvmField
    val stateMachine = CallMapper

    /** One PHONE_STATE broadcast: [subscriptionId] and [slotIndex] name the SIM when the system gives them. */
    suspend fun onPhoneStateChanged(state: PhoneState, number: String?, subscriptionId: Int?, slotIndex: Int?, at: Instant) {
        if (!connection.isRegistered()) {
            Timber.d("Состояние телефона %s: телефон не подключён, звонок не отслеживается", state)
            return
        }
        launcher.startService("звонок")
        val sim = lookUpSim(subscriptionId, slotIndex)
        Timber.d("Состояние телефона %s, SIM: %s", state, sim)
        val signal = PhoneSignal(state, number, at, sim.sim, sim.active)
        val step = store.save { snapshot ->
            val step = stateMachine.step(snapshot.tracker, signal, formatter::formatToE164)
            TrackerSnapshot(step.tracker, snapshot.ended + step.ended) to step
        }
        step.started?.let { Timber.i("Звонок %s начался (%s)", it.uuid, it.direction) }
        // Outgoing calls placed by click-to-call get their PBX call id (expired entries dropped first).
        clicks.runEdit { ActionDispatcher(step, at, 6).invoke(this) }
        if (step.ended.isNotEmpty()) {
            Timber.i("Звонков завершено: %d", step.ended.size)
            reconcile()
        }
        @Suppress("UNCHECKED_CAST")
        sendEvents(step.events as List<CallEvent>)
    }

    /** Ends every call still open at [at] (the phone restarted or the app was stopped mid-call). */
    suspend fun reconcileCalls(at: Instant): CallTransition = store.save { snapshot ->
        val step = stateMachine.endAll(snapshot.tracker, at)
        TrackerSnapshot(step.tracker, snapshot.ended + step.ended) to step
    }.also { if (it.ended.isNotEmpty()) reconcile() }

    /** Queues the reconcile of the ended calls, chained after one already queued (as PeriodicSyncWorker does). */
    private fun reconcile() {
        workManager.get().enqueueUniqueWork(
            "reconcile-calls", ExistingWorkPolicy.APPEND_OR_REPLACE, OneTimeWorkRequestBuilder<ReconcileWorker>().build(),
        )
    }

    private fun sendEvents(events: List<CallEvent>) {
        if (events.isEmpty()) return
        val request = OneTimeWorkRequest.Builder(LiveEventWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(Data.Builder().putString(LiveEventWorker.EVENTS, CallEventCodec.encodeList(events)).build())
            .build()
        workManager.get().enqueue(request)
    }

    /** The SIM of the call (by subscription, else by slot, else the only active SIM) and the active SIMs. */
    private fun lookUpSim(subscriptionId: Int?, slotIndex: Int?): SimLookup {
        val fromSlot = slotIndex?.let { SimInfo(it, null, null) }
        val manager = subscriptions() ?: return SimLookup(fromSlot, ArrayList<SimInfo>(), if (fromSlot != null) "слот" else "нет доступа")
        return try {
            val active = manager.activeSubscriptionInfoList.orEmpty()
            val bySubscription = subscriptionId?.let(manager::getActiveSubscriptionInfo)
            val bySlot = slotIndex?.let(manager::getActiveSubscriptionInfoForSimSlotIndex)
            val activeSims = ArrayList(active.map(::simInfo))
            when {
                bySubscription != null -> SimLookup(simInfo(bySubscription), activeSims, "подписка")
                bySlot != null -> SimLookup(simInfo(bySlot), activeSims, "слот")
                active.size == 1 -> SimLookup(activeSims.single(), activeSims, "единственная")
                else -> SimLookup(fromSlot, activeSims, "не определена")
            }
        } catch (e: SecurityException) {
            SimLookup(fromSlot, ArrayList<SimInfo>(), "нет доступа")
        }
    }

    private fun subscriptions(): SubscriptionManager? =
        if (permissions.isGranted(Manifest.permission.READ_PHONE_STATE)) sims.context.getSystemService(SubscriptionManager::class.java) else null

    private fun simInfo(info: SubscriptionInfo) = SimInfo(info.simSlotIndex, info.displayName?.toString(), info.carrierName?.toString())
}
