/*
 * Serialized form of a whole tracker snapshot: the phone state name, the open calls as OpenCallDto
 * and the ended calls as EndedCallDto. The decoder calls the mask constructor, which fills any
 * absent element with its default; SaveSnapshotLambda calls the list constructor.
 */
package app.calllog;

import java.util.ArrayList;
import java.util.List;

@l6.e_2
public final class SnapshotDto {
    public static final SnapshotDtoCompanion Companion = new SnapshotDtoCompanion();
    /** Element serializers; phone needs none, calls and ended are lists. */
    public static final l6.a_2[] serializers;

    /** Name of the tracker state, "IDLE" by default. */
    public final String phone;
    public final List calls;
    public final List ended;

    static {
        // Wraps the OpenCallDto and EndedCallDto element serializers for the two lists;
        // SnapshotDtoSerializer reads them from this array by index.
        l6.a_2 d = new p6.c_2(OpenCallDtoSerializer.INSTANCE, 0);
        l6.a_2 d2 = new p6.c_2(EndedCallDtoSerializer.INSTANCE, 0);
        serializers = new l6.a_2[]{null, d, d2};
    }

    public SnapshotDto(int seen, String phone, List calls, List ended) {
        // Bit 0 is phone, bit 1 is calls and bit 2 is ended. For example, a mask of 2 keeps the
        // decoded calls, sets phone to "IDLE" and sets ended to the shared D5.x_2.L.
        this.phone = (seen & 1) == 0 ? "IDLE" : phone;
        D5.x_2 emptyList = D5.x_2.L;
        if ((seen & 2) == 0) {
            this.calls = emptyList;
        } else {
            this.calls = calls;
        }
        if ((seen & 4) == 0) {
            this.ended = emptyList;
        } else {
            this.ended = ended;
        }
    }

    public SnapshotDto(String phone, ArrayList calls, ArrayList ended) {
        Q5.i_2.f(phone, "phone");
        this.phone = phone;
        this.calls = calls;
        this.ended = ended;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnapshotDto)) {
            return false;
        }
        SnapshotDto o = (SnapshotDto) other;
        return Q5.i_2.a(this.phone, o.phone)
                && Q5.i_2.a(this.calls, o.calls)
                && Q5.i_2.a(this.ended, o.ended);
    }

    public final int hashCode() {
        return this.ended.hashCode() + ((this.calls.hashCode() + (this.phone.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "SnapshotDto(phone=" + this.phone + ", calls=" + this.calls + ", ended=" + this.ended + ")";
    }
}
