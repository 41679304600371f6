/*
 * Runs an originate command from start to finish. If the phone is not registered, it logs and
 * stops. Otherwise it takes a snapshot of the call state and the CALL_PHONE permission, and passes
 * them to the click ledger. The ledger decides inside one runEdit whether to Refuse or Dial. A
 * Dial places the call through TelecomManager on the first SIM slot that has a phone account. If
 * the call is not handed off, onDialFailure is written back to the ledger. Every outcome is logged
 * to both Timber and Log under the same tag.
 */
package app.calls.originate

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.util.Log
import timber.log.Timber
import app.dialer.CandidateSource
import app.dialer.ClickCommand
import app.dialer.ClickPhone
import app.dialer.CommandResult
import app.dialer.Dial
import app.dialer.Refuse
import app.logging.LogLines
import app.monitor.PermissionChecker
import app.monitor.SimSlotProvider
import messages.OriginateMessage as OriginateCommand
import app.settings.SettingsStore
import app.sim.orderSimCandidates
import kotlinx.coroutines.flow.first
import java.time.Clock
import java.time.Instant

class CallOriginator(
    private val context: Context,
    private val store: ClickLedgerStore,
    private val permissions: PermissionChecker,
    private val sims: SimSlotProvider,
    private val connection: SettingsStore,
    private val clock: Clock,
) {
    /** Выполняет команду originate: проверяет подключение, решает в журнале кликов и при решении Dial набирает номер. */
    suspend fun originate(
        command: OriginateCommand,
        dialAtEpochMillis: Long,
    ) {
        // The call id is shortened to its last four characters for logs, so "abc12345" becomes
        // "…2345". When callId is null the tag is "-".
        val tag = command.callId?.let { "…${it.takeLast(4)}" } ?: "-"
        // This check comes first, so an unregistered phone returns before the ledger is read or
        // edited.
        if (!connection.isRegistered()) {
            val entry = LogLines.format("команда originate ($tag) не выполнена: телефон не подключён")
            Timber.i(entry)
            Log.i("LormevanPush", entry)
            return
        }
        // The time comes from the injected clock, so the ledger decision can be driven with a
        // fixed time.
        val now = Instant.now(clock)
        // This is true only when the service exists and its state is IDLE. A missing service
        // yields null, which is not IDLE. A SecurityException is also treated as not idle.
        val idle = try {
            context.getSystemService(TelephonyManager::class.java)?.callState == TelephonyManager.CALL_STATE_IDLE
        } catch (exception: SecurityException) {
            false
        }
        val ready = ClickPhone(
            idle,
            permissions.isGranted(Manifest.permission.CALL_PHONE),
        )
        // Решение принимается внутри одного редактирования журнала кликов.
        when (
            val decision = store.runEdit {
                // A dialAtEpochMillis of zero or less is passed as null. Whatever runEdit returns
                // (the second of a Pair, or the block's own result) is cast to CommandResult.
                clickRun(
                    now,
                    ClickCommand(
                        command.to,
                        command.callId,
                        command.slot,
                    ),
                    if (dialAtEpochMillis > 0) Instant.ofEpochMilli(dialAtEpochMillis) else null,
                    ready,
                )
            } as CommandResult
        ) {
            is Refuse -> {
                // The ledger edit has already been committed by this point, so a Refuse only logs
                // its reason and returns.
                val entry = LogLines.format("команда originate ($tag) не выполнена: ${decision.reason.message}")
                Timber.i(entry)
                Log.i("LormevanPush", entry)
                return
            }

            is Dial -> {
                // Dialing happens after runEdit has finished, outside the DataStore edit.
                dialOnSim(decision)
            }
        }
    }

    /**
     * Places the call for a Dial decision. Any exception during placement, masking or logging
     * turns into one failure entry in the ledger.
     */
    private suspend fun dialOnSim(dial: Dial) {
        // The work-SIM rule is read once, from the preference's first emission.
        val rule = connection.workSimPreference.first()
        // After the try, this holds the simple class name of the thrown exception. It stays null
        // only if the whole try block completed.
        var fault: String? = null
        try {
            val plaintextNumber = dial.number
            // If no candidate has an account handle, these defaults remain, and the extras stay
            // empty so the system picks the account.
            var simDetail = "по умолчанию"
            var accountHandle: PhoneAccountHandle? = null
            // Первый кандидат, для слота которого есть аккаунт телефонии.
            for (candidate in orderSimCandidates(dial.slot, sims.getSimSlotIndices(), rule)) {
                // Candidates are tried in the order orderSimCandidates gives. A slot with no phone
                // account is skipped.
                val handle = sims.getPhoneAccountForSlot(candidate.slotIndex)
                if (handle != null) {
                    accountHandle = handle
                    simDetail = if (candidate.source == CandidateSource.COMMAND) "из команды, слот ${dial.slot}" else "рабочая из настроек"
                    break
                }
            }
            val extras = Bundle().apply {
                accountHandle?.let {
                    putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, it)
                }
            }
            // If the service is missing, the !! throws. The catch below then records it as a
            // failed dial.
            context.getSystemService(TelecomManager::class.java)!!
                .placeCall(Uri.fromParts("tel", plaintextNumber, null), extras)
            val tag = "…${dial.callId.takeLast(4)}"
            // номер приватный → в лог только последние 2 цифры
            var hiddenDigits = plaintextNumber.count { it.isDigit() } - 2
            val masked = plaintextNumber.map { char ->
                if (char.isDigit() && hiddenDigits-- > 0) '*' else char
            }.joinToString("")
            val entry = LogLines.format("команда originate ($tag): набираю $masked, SIM $simDetail")
            Timber.i(entry)
            Log.i("LormevanPush", entry)
        } catch (exception: Exception) {
            fault = exception::class.java.simpleName
        }
        // The failure is recorded in its own ledger edit, and the value runEdit returns is
        // ignored.
        if (fault != null) {
            // вызов не начался
            store.runEdit { onDialFailure(dial) }
            val entry = LogLines.format("команда originate (…${dial.callId.takeLast(4)}) не выполнена: система не начала звонок ($fault)")
            Timber.i(entry)
            Log.i("LormevanPush", entry)
        }
    }
}
