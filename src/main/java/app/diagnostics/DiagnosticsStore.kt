package app.diagnostics

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.autolog.AutoLogState
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

/**
 * The diagnostics settings and state: the auto-diagnostics flag, when the log was last sent and
 * the automatic log state ([StateDto] as JSON). The suspend functions run through
 * ContinuationL, P and Q: each has one suspension point, after which the continuation re-enters
 * the function with the sign bit of its label set.
 */
class DiagnosticsStore(val store: DataStore<Preferences>) {
    private val codec = q6.c_2(Json { ignoreUnknownKeys = true })

    /** When the log was last sent, or null if never. */
    suspend fun getLastSentAt(): Instant? = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is ContinuationL && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            ContinuationL(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            val read = read(cont)
            if (read === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn read
            cont.value = read
        }
        C5.a_2.e(cont.value)
        ((cont.value as Preferences)[logSentKey] as Long?)?.let(Instant::ofEpochMilli)
    }

    /** The auto-diagnostics flag, or null if it was never set. */
    suspend fun getAutoState(): Boolean? = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is ContinuationP && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            ContinuationP(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            val read = read(cont)
            if (read === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn read
            cont.value = read
        }
        C5.a_2.e(cont.value)
        (cont.value as Preferences)[autoDiagnosticsKey] as Boolean?
    }

    /** Applies [fn] to the stored automatic log state inside one edit, stores and returns the result. */
    suspend fun collectLog(fn: ((AutoLogState) -> AutoLogState)?): AutoLogState = suspendCoroutineUninterceptedOrReturn { c ->
        val cont = if (c is ContinuationQ && c.label and Int.MIN_VALUE != 0) {
            c.apply { label -= Int.MIN_VALUE }
        } else {
            ContinuationQ(this, c)
        }
        if (cont.label == 0) {
            cont.label = 1
            val ref = Ref.ObjectRef<Any?>().also { cont.ref = it }
            val done = (suspend {
                store.edit { prefs ->
                    val next = fn!!(stateOf(prefs[stateKey]))
                    prefs[stateKey] = codec.encode(dtoOf(next), StateDto.Companion.serializer())
                    ref.element = next
                }
            }).startCoroutineUninterceptedOrReturn(cont)
            if (done === COROUTINE_SUSPENDED) return@suspendCoroutineUninterceptedOrReturn done
            cont.value = done
        }
        C5.a_2.e(cont.value)
        cont.ref.element as AutoLogState
    }

    suspend fun setAutoDiagnostics(enabled: Boolean) {
        runEdit(StoreBooleanAction(enabled, null))
    }

    suspend fun markLogSent(at: Instant) {
        runEdit(StoreInstantAction(at, null))
    }

    private fun read(cont: Continuation<Any?>): Any? =
        (suspend { store.data.first() }).startCoroutineUninterceptedOrReturn(cont)

    /** Runs a written edit lambda (invoked with the MutablePreferences) in one edit. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runEdit(work: I5.i_2) = store.edit { prefs ->
        (work as suspend (MutablePreferences) -> Any?)(prefs)
    }

    /** Null or undecodable JSON gives the empty state. */
    private fun stateOf(raw: String?): AutoLogState = raw?.let {
        runCatching { (codec.a(it, StateDto.Companion.serializer()) as StateDto).toState() }.getOrNull()
    } ?: AutoLogState()

    private fun dtoOf(state: AutoLogState) = StateDto(
        state.lastSentAt?.toEpochMilli(), ArrayList(state.failureSends.map { it.toEpochMilli() }),
        state.trouble?.name, state.troubleAt?.toEpochMilli(), state.laterUntil?.toEpochMilli(),
        state.healthProblem, state.healthSince?.toEpochMilli(), state.healthReported,
    )

    companion object {
        @JvmField
        val autoDiagnosticsKey = booleanPreferencesKey("auto_diagnostics")

        @JvmField
        val logSentKey = longPreferencesKey("log_sent_at")

        private val stateKey = stringPreferencesKey("auto_log_state")
    }
}
