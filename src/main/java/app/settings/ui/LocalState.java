package app.settings.ui;

import java.util.List;

/** What the settings screen keeps itself: a re-check running, the disconnect confirm shown, the diagnostics send and the SIM options. */
public final class LocalState {
    public final boolean rechecking;
    public final boolean confirmingDisconnect;
    public final Diagnostics diagnostics;
    public final List<SimOption> sims;

    public LocalState(boolean rechecking, boolean confirmingDisconnect, Diagnostics diagnostics, List<SimOption> sims) {
        this.rechecking = rechecking;
        this.confirmingDisconnect = confirmingDisconnect;
        this.diagnostics = diagnostics;
        this.sims = sims;
    }

    /** A copy with the fields whose bit is set in {@code keep} taken from {@code state}. */
    public static LocalState copy(LocalState state, boolean rechecking, boolean confirmingDisconnect, Diagnostics diagnostics,
            List<SimOption> sims, int keep) {
        return new LocalState((keep & 1) != 0 ? state.rechecking : rechecking,
                (keep & 2) != 0 ? state.confirmingDisconnect : confirmingDisconnect,
                (keep & 4) != 0 ? state.diagnostics : diagnostics, (keep & 8) != 0 ? state.sims : sims);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LocalState)) {
            return false;
        }
        LocalState that = (LocalState) other;
        return rechecking == that.rechecking && confirmingDisconnect == that.confirmingDisconnect
                && diagnostics.equals(that.diagnostics) && sims.equals(that.sims);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(rechecking, confirmingDisconnect, diagnostics, sims);
    }
}
