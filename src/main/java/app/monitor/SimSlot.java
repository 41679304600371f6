/*
 * Holds one active SIM's slot and its optional details as an immutable value that is compared
 * field by field.
 */
package app.monitor;

import java.util.Objects;

/** Одна активная SIM: слот (с 0), номер, оператор, имя, цвет и страна; неизвестные поля — null. */
public final class SimSlot {
    public final int slot;
    public final String number;
    public final String carrier;
    public final String displayName;
    /**
     * Boxed so that an unknown color can be null, since every int is a possible color.
     */
    public final Integer color;
    public final String countryIso;

    public SimSlot(int slot, String number, String carrier, String displayName, Integer color, String countryIso) {
        this.slot = slot;
        this.number = number;
        this.carrier = carrier;
        this.displayName = displayName;
        this.color = color;
        this.countryIso = countryIso;
    }

    /**
     * Two snapshots are equal only when the slot and all five details match, so a changed carrier
     * or name makes them differ; a null field matches only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimSlot)) {
            return false;
        }
        SimSlot other = (SimSlot) o;
        return slot == other.slot
            && Objects.equals(number, other.number)
            && Objects.equals(carrier, other.carrier)
            && Objects.equals(displayName, other.displayName)
            && Objects.equals(color, other.color)
            && Objects.equals(countryIso, other.countryIso);
    }

    /**
     * Hashes the same six fields that equals compares, so equal snapshots land together in a set
     * or map.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(slot, number, carrier, displayName, color, countryIso);
    }

    @Override
    public final String toString() {
        return "SimSlot(slot=" + slot + ", number=" + number + ", carrier=" + carrier + ", displayName=" + displayName
            + ", color=" + color + ", countryIso=" + countryIso + ")";
    }
}
