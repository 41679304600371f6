package app.paste;

/** The pasted key text, whether it is being taken, and the paste's result. */
public final class PasteState {
    public final String text;
    public final boolean busy;
    public final PasteResult result;

    public PasteState(String text, boolean busy, PasteResult result) {
        this.text = text;
        this.busy = busy;
        this.result = result;
    }

    /** A copy with the fields whose bit is set in {@code keep} taken from {@code state}. */
    public static PasteState copy(PasteState state, String text, boolean busy, PasteResult result, int keep) {
        return new PasteState((keep & 1) != 0 ? state.text : text, (keep & 2) != 0 ? state.busy : busy, (keep & 4) != 0 ? state.result : result);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PasteState)) {
            return false;
        }
        PasteState that = (PasteState) other;
        return java.util.Objects.equals(text, that.text) && busy == that.busy && result == that.result;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, busy, result);
    }
}
