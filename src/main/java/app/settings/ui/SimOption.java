package app.settings.ui;

import app.agent.SimSlot;

/** One choice of the work SIM: its slot, whether the phone has it now, its label and colour, and the value saved when chosen. */
public final class SimOption {
    public final SimSlot slot;
    public final boolean unavailable;
    public final String label;
    public final Integer color;
    public final SimSlot value;

    public SimOption(SimSlot slot, boolean unavailable, String label, Integer color) {
        this.slot = slot;
        this.unavailable = unavailable;
        this.label = label;
        this.color = color;
        this.value = slot;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SimOption)) {
            return false;
        }
        SimOption that = (SimOption) other;
        return slot == that.slot && unavailable == that.unavailable && java.util.Objects.equals(label, that.label)
                && java.util.Objects.equals(color, that.color);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(slot, unavailable, label, color);
    }

    @Override
    public String toString() {
        return "SimOption(slot=" + slot + ", unavailable=" + unavailable + ", label=" + label + ", color=" + color + ")";
    }
}
