package app.sim

import app.agent.SimSlot
import app.dialer.Candidate
import app.dialer.CandidateSource

/**
 * The SIM slots to dial on, in order: the command's slot (1 or 2; 0 for none), then the work SIM
 * from the settings. Only slots the phone has; with both SIMs at work the system's default is left.
 */
fun orderSimCandidates(commandSlot: Int, slotIndices: Collection<Int>, workSim: SimSlot): List<Candidate> {
    val candidates = mutableListOf<Candidate>()
    if (commandSlot > 0 && (commandSlot - 1) in slotIndices) candidates += Candidate(commandSlot - 1, CandidateSource.COMMAND)
    val work = workSim.slotNumber
    if (work != null && work in slotIndices && candidates.none { it.slotIndex == work }) {
        candidates += Candidate(work, CandidateSource.WORK_SIM)
    }
    return candidates
}
