package app.calllog

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.agent.CallDirection
import app.agent.CallSession
import app.agent.SimInfo
import java.time.Duration
import java.time.Instant
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import telephony.calls.CallLeg
import telephony.calls.CallTracker
import telephony.calls.PhoneState

/**
 * Keeps the call tracker and the queue of ended calls as one JSON snapshot ([SnapshotDto]) under
 * [key]. load and save run through [LoadContinuation] and [SaveContinuation]: each has one
 * suspension point, after which the continuation re-enters the function with the sign bit of its
 * label set.
 */
class TrackerStore(val store: DataStore<Preferences>) {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val codec = q6.c_2(Json { ignoreUnknownKeys = true })

    /** The stored snapshot; an empty tracker and queue when nothing (or nothing readable) is stored. */
    suspend fun load(): TrackerSnapshot = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is LoadContinuation && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            LoadContinuation(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            val read = (suspend { store.data.first() }).startCoroutineUninterceptedOrReturn(cont)
            if (read === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn read
            cont.result = read
        }
        C5.a_2.e(cont.result)
        snapshotFor((cont.result as Preferences)[key] as String?)
    }

    /**
     * Runs [fn] on the stored snapshot inside one DataStore edit and stores the snapshot it returns
     * first; gives back its second value.
     */
    suspend fun <R> save(fn: ((TrackerSnapshot) -> Pair<TrackerSnapshot, R>)?): R = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is SaveContinuation && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            SaveContinuation(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            cont.ref = Ref.ObjectRef<Any?>()
            val work = SaveSnapshotLambda({ snapshot -> fn!!(snapshot as TrackerSnapshot) }, this, cont.ref, null)
            val done = (suspend { runEdit(work) }).startCoroutineUninterceptedOrReturn(cont)
            if (done === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn done
            cont.result = done
        }
        C5.a_2.e(cont.result)
        @Suppress("UNCHECKED_CAST")
        cont.ref.element as R
    }

    /** save for an edit with no result of its own. */
    suspend fun update(fn: (TrackerSnapshot) -> TrackerSnapshot) {
        save { fn(it) to Unit }
    }

    /** Runs a written edit lambda (invoked with the MutablePreferences) in one edit. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runEdit(work: I5.i_2) = store.edit { prefs ->
        (work as suspend (MutablePreferences) -> Any?)(prefs)
    }

    /** Decodes the stored JSON; null or undecodable JSON gives an idle tracker and no ended calls. */
    fun snapshotFor(raw: String?): TrackerSnapshot = raw?.let {
        runCatching { snapshotOf(codec.a(it, SnapshotDto.Companion.serializer()) as SnapshotDto) }.getOrNull()
    } ?: TrackerSnapshot(CallTracker(), emptyList<CallSession>())

    private fun snapshotOf(dto: SnapshotDto): TrackerSnapshot {
        val calls = dto.calls.map {
            val c = it as OpenCallDto
            CallLeg(
                c.uuid, CallDirection.valueOf(c.direction), simOf(c.simSlot, c.simLabel, c.simOperator),
                Instant.ofEpochMilli(c.startedAt), c.answeredAt?.let(Instant::ofEpochMilli), c.number, c.live, c.rawNumber,
            )
        }
        val ended = dto.ended.map {
            val e = it as EndedCallDto
            // Recording NONE, delivery PENDING and no sentAt (mask 512 | 1024 | 4096): the queue
            // holds calls not yet reconciled.
            CallSession(
                e.uuid, e.number, CallDirection.valueOf(e.direction), simOf(e.simSlot, e.simLabel, e.simOperator),
                Instant.ofEpochMilli(e.startedAt), e.answeredAt?.let(Instant::ofEpochMilli), Instant.ofEpochMilli(e.endedAt),
                e.answered, Duration.ofMillis(e.talkMillis), null, null, null, e.rawNumber, 512 or 1024 or 4096,
            )
        }
        return TrackerSnapshot(CallTracker(PhoneState.valueOf(dto.phone), calls), ended)
    }

    private fun simOf(slot: Int?, label: String?, operator: String?): SimInfo? =
        slot?.let { SimInfo(it, label, operator) }

    companion object {
        @JvmField
        val key = stringPreferencesKey("call_tracker")
    }
}

/** This snapshot with [tracker] or [ended] replaced (ReconcileWorker takes calls off the ended queue so). */
fun TrackerSnapshot.copy(tracker: CallTracker = this.tracker, ended: List<*> = this.ended): TrackerSnapshot =
    TrackerSnapshot(tracker, ended)
