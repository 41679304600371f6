/*
 * Keeps the screen's own state (its flags, the diagnostics send and the SIM options) in a
 * LocalState inside state and merges it with six repository and service flows into uiState. Every
 * change to that local state goes through update. Actions that change stored settings launch in
 * viewModelScope without touching the local state, while recheck and sendDiagnostics mark the
 * local state before their work and write it again after.
 */
package app.settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agent.AgentHealthStatus
import app.agent.AgentProfile
import app.agent.DiagnosticsTrigger
import app.agent.SaveRequest
import app.agent.SimSlot
import app.agent.UploadSettings
import app.data.UploadSent
import app.monitor.KnownSims
import app.monitor.SimStateSource
import app.push.PushService
import app.push2.CollectLambda
import app.recording.Connector
import app.recording.FailedCodeResult
import app.recording.Failure
import app.recording.FolderSource
import app.recording.EnrollmentService
import domain.UploadSource
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The settings screen: the profile, the checks, the work SIM, the recordings network, diagnostics,
 * the push test and the disconnect confirm ([state] holds what the screen keeps itself).
 */
class SimViewModel(
    private val service: EnrollmentService,
    private val uploadSource: UploadSource,
    private val connector: Connector,
    private val sims: SimStateSource,
    private val pushService: PushService,
    private val dataSource: FolderSource,
) : ViewModel() {
    /**
     * Starts with both flags false, diagnostics idle and no SIM options; init replaces the empty
     * list straight away.
     */
    @JvmField
    val state = e6.W_2.b(LocalState(false, false, Diagnostics.IDLE, emptyList()))

    /**
     * combine hands its seven sources to the lambda as an array in the order listed, so each index
     * cast below depends on that order, index 5 being state. The flow holds null until the first
     * combination, and WhileSubscribed(5_000) keeps the sources collected for five seconds after
     * the last subscriber leaves.
     */
    @JvmField
    val uiState: StateFlow<SettingsUiState?> = combine(
        dataSource.registration, service.observeEnrollment(), connector.workSimPreference, connector.uploadSettings,
        uploadSource.autoDiagnostics, state, pushService.checkState,
    ) { values ->
        val local = values[5] as LocalState
        SettingsUiState(
            values[0] as AgentProfile?, values[1] as AgentHealthStatus, values[2] as SimSlot, values[3] as UploadSettings,
            local.rechecking, local.confirmingDisconnect, local.diagnostics, local.sims, values[4] as Boolean, values[6] as CollectLambda,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    init {
        update { LocalState.copy(it, false, false, null, loadOptions(), 7) }
    }

    /**
     * Reads the current value, builds the new one and repeats until state.i returns true; change
     * runs again on each retry with the fresh value, so it may be called more than once per
     * update.
     */
    private fun update(change: (LocalState) -> LocalState) {
        while (true) {
            val current = state.value as LocalState
            if (state.i(current, change(current))) return
        }
    }

    fun recheck() {
        update { LocalState.copy(it, true, false, null, null, 14) }
        // The finally block resets the mark even when enroll throws or the scope is cancelled.
        viewModelScope.launch {
            try {
                service.enroll()
            } finally {
                update { LocalState.copy(it, false, false, null, null, 14) }
            }
        }
    }

    fun askDisconnect() = update { LocalState.copy(it, false, true, null, null, 13) }

    fun cancelDisconnect() = update { LocalState.copy(it, false, false, null, null, 13) }

    fun selectSim(slot: SimSlot) {
        viewModelScope.launch { connector.setWorkSim(slot) }
    }

    fun selectRecordingsNetwork(network: SaveRequest) {
        viewModelScope.launch { connector.setRecordingsNetwork(network) }
    }

    /** Sends the diagnostics report; a send already running is not started twice. */
    fun sendDiagnostics() {
        // While a send is running diagnostics is RecordingSource.INSTANCE, so a second call
        // returns at once.
        if ((state.value as LocalState).diagnostics == RecordingSource.INSTANCE) return
        update { LocalState.copy(it, false, false, RecordingSource.INSTANCE, null, 11) }
        viewModelScope.launch {
            // Only a Failure keeps its code, as FailedCodeResult; every other result is shown as
            // sent.
            val outcome = when (val result = uploadSource.sendReport(DiagnosticsTrigger.MANUAL, false)) {
                is Failure -> FailedCodeResult(result.code)
                else -> UploadSent.INSTANCE
            }
            update { LocalState.copy(it, false, false, Finished(outcome), null, 11) }
        }
    }

    fun checkPush() = pushService.check()

    /** Unpairs the phone: the server forgets the device and the phone its registration. */
    fun disconnect() {
        viewModelScope.launch { dataSource.disconnect() }
    }

    fun setAutoDiagnostics(enabled: Boolean) {
        viewModelScope.launch { uploadSource.setAutoDiagnostics(enabled) }
    }

    /** The work-SIM choices: each slot (unavailable when the phone has no SIM in it) and both. */
    fun loadOptions(): List<SimOption> {
        // Present SIMs keyed by slot number; when sims.current() is not KnownSims the map is empty
        // and every numbered slot comes out unavailable.
        val present = (sims.current() as? KnownSims)?.slots.orEmpty().associateBy { it.slot }
        return SimSlot.values().map { slot ->
            val sim = slot.slotNumber?.let { present[it] }
            val label = sim?.let { listOfNotNull(it.displayName ?: it.carrier, it.number).joinToString(" ") }
            // A slot without a slotNumber is never unavailable and, finding no SIM, gets a null
            // label and colour.
            SimOption(slot, slot.slotNumber != null && sim == null, label, sim?.color)
        }
    }
}
