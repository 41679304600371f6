/*
 * Value describing a SIM in one phone slot: a zero-based slot index with an optional label and
 * operator. The constructor throws on a negative index.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;
import text.TextFormat;
import util.HashCodes;

/**
 * SIM-карта в слоте телефона.
 *  [slotIndex] — индекс слота, начиная с 0.
 */
public final class SimInfo {
    public final int slotIndex;
    public final String label;
    public final String operator;

    public SimInfo(int slotIndex, String label, String operator) {
        this.slotIndex = slotIndex;
        this.label = label;
        this.operator = operator;
        // The fields are assigned first, but the throw discards the object. A slotIndex of -1
        // fails, and 0 is the lowest accepted value.
        if (slotIndex < 0) {
            String message = TextFormat.format("Номер слота SIM начинается с 0: ", slotIndex);
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SimInfo that)) return false;
        if (this.slotIndex != that.slotIndex) return false;
        // label and operator may be null, and two nulls count as equal.
        if (!Intrinsics.areEqual(this.label, that.label)) return false;
        if (!Intrinsics.areEqual(this.operator, that.operator)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each null text field contributes 0, matching the null handling in equals.
        int result = Integer.hashCode(slotIndex) * 31;
        String labelVal = this.label;
        result = (result + (labelVal == null ? 0 : labelVal.hashCode())) * 31;
        String operatorVal = this.operator;
        return result + (operatorVal == null ? 0 : operatorVal.hashCode());
    }

    @Override
    public String toString() {
        return HashCodes.appendClose(
                new StringBuilder("SimInfo(slotIndex=").append(slotIndex)
                        .append(", label=").append(label).append(", operator="),
                operator, ')');
    }
}
