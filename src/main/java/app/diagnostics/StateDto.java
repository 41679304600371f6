package app.diagnostics;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.autolog.AutoLogState;
import app.autolog.TroubleKind;

/**
 * Stored snapshot of the automatic diagnostics state. Times are epoch milliseconds, and null means
 * unset.
 */
@l6.e_2
public final class StateDto {
    public static final StateDtoCompanion Companion = new StateDtoCompanion();
    /**
     * Only index 1 has an entry, and StateDtoSerializer reads it for failureSends; the null slots
     * belong to fields it handles with fixed serializers.
     */
    public static final l6.a_2[] serializers = {null,
            new p6.c_2(p6.N_2.a, 0), null, null, null, null, null, null};
    public final Long lastSentAt;

    public final List failureSends;

    public final String trouble;

    public final Long troubleAt;

    public final Long laterUntil;

    public final String healthProblem;

    public final Long healthSince;

    public final boolean healthReported;

    /**
     * Decoding constructor. Bit n of i marks field n as present; absent fields get null, D5.x_2.L
     * or false. For example, i = 3 keeps only lastSentAt and failureSends.
     */
    public StateDto(int i, Long l, List list, String str, Long l2, Long l3, String str2, Long l4, boolean z) {
        if ((i & 1) == 0) {
            this.lastSentAt = null;
        } else {
            this.lastSentAt = l;
        }
        if ((i & 2) == 0) {
            this.failureSends = D5.x_2.L;
        } else {
            this.failureSends = list;
        }
        if ((i & 4) == 0) {
            this.trouble = null;
        } else {
            this.trouble = str;
        }
        if ((i & 8) == 0) {
            this.troubleAt = null;
        } else {
            this.troubleAt = l2;
        }
        if ((i & 16) == 0) {
            this.laterUntil = null;
        } else {
            this.laterUntil = l3;
        }
        if ((i & 32) == 0) {
            this.healthProblem = null;
        } else {
            this.healthProblem = str2;
        }
        if ((i & 64) == 0) {
            this.healthSince = null;
        } else {
            this.healthSince = l4;
        }
        if ((i & 128) == 0) {
            this.healthReported = false;
        } else {
            this.healthReported = z;
        }
    }

    /**
     * Direct constructor: every value is taken as given, including nulls.
     */
    public StateDto(Long l, ArrayList failureSends, String str, Long l2, Long l3, String str2, Long l4, boolean z) {
        this.lastSentAt = l;
        this.failureSends = failureSends;
        this.trouble = str;
        this.troubleAt = l2;
        this.laterUntil = l3;
        this.healthProblem = str2;
        this.healthSince = l4;
        this.healthReported = z;
    }

    public final AutoLogState toState() {
        Instant ofEpochMilli = null;
        // Each millisecond field maps to an Instant, or stays null when unset.
        Instant ofEpochMilli2 = this.lastSentAt != null
                ? Instant.ofEpochMilli(this.lastSentAt.longValue())
                : null;
        Iterable iterable = this.failureSends;
        ArrayList arrayList =
                new ArrayList(D5.q_2.o0(iterable, 10));
        // Failure times become Instants in their stored order, and an empty list gives an empty
        // list.
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Instant.ofEpochMilli(((Number) it.next()).longValue()));
        }
        String str = this.trouble;
        TroubleKind troubleKindValueOf = null;
        // A name that TroubleKind.valueOf rejects is caught here rather than thrown from toState.
        if (str != null) {
            Object a = null;
            try {
                a = TroubleKind.valueOf(str);
            } catch (Throwable th) {
                a = C5.a_2.b(th);
            }
            if (!(a instanceof C5.n_2)) {
                troubleKindValueOf = (TroubleKind) a;
            }
        }
        return new AutoLogState(ofEpochMilli2, arrayList, troubleKindValueOf,
                this.troubleAt != null
                        ? Instant.ofEpochMilli(this.troubleAt.longValue())
                        : null,
                this.laterUntil != null
                        ? Instant.ofEpochMilli(this.laterUntil.longValue())
                        : null,
                this.healthProblem,
                this.healthSince != null
                        ? Instant.ofEpochMilli(this.healthSince.longValue())
                        : ofEpochMilli,
                this.healthReported);
    }

    /**
     * Value equality over all eight fields; it must stay consistent with hashCode below.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateDto)) {
            return false;
        }
        StateDto stateDto = (StateDto) obj;
        return Q5.i_2.a(this.lastSentAt,
                stateDto.lastSentAt) && Q5.i_2.a(this.failureSends,
                stateDto.failureSends) && Q5.i_2.a(this.trouble, stateDto.trouble) && Q5.i_2.a(
                this.troubleAt, stateDto.troubleAt) && Q5.i_2.a(this.laterUntil,
                stateDto.laterUntil) && Q5.i_2.a(this.healthProblem,
                stateDto.healthProblem) && Q5.i_2.a(this.healthSince,
                stateDto.healthSince) && this.healthReported == stateDto.healthReported;
    }

    /**
     * Combines the fields in declaration order with the multiplier 31, counting a null field as 0.
     */
    @Override
    public final int hashCode() {
        Long l = this.lastSentAt;
        int iHashCode = (l == null ? 0 : l.hashCode()) * 31;
        List list = this.failureSends;
        int iHashCode2 = (iHashCode + list.hashCode()) * 31;
        String str = this.trouble;
        int iHashCode3 = str == null ? 0 : str.hashCode();
        int i = (iHashCode2 + iHashCode3) * 31;
        Long l2 = this.troubleAt;
        int iHashCode4 = l2 == null ? 0 : l2.hashCode();
        int i2 = (i + iHashCode4) * 31;
        Long l3 = this.laterUntil;
        int iHashCode5 = l3 == null ? 0 : l3.hashCode();
        int i3 = (i2 + iHashCode5) * 31;
        String str2 = this.healthProblem;
        int iHashCode6 = str2 == null ? 0 : str2.hashCode();
        int i4 = (i3 + iHashCode6) * 31;
        Long l4 = this.healthSince;
        return Boolean.hashCode(this.healthReported) + ((i4 + (l4 != null ? l4.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StateDto(lastSentAt=");
        sb.append(this.lastSentAt);
        sb.append(", failureSends=");
        sb.append(this.failureSends);
        sb.append(", trouble=");
        sb.append(this.trouble);
        sb.append(", troubleAt=");
        sb.append(this.troubleAt);
        sb.append(", laterUntil=");
        sb.append(this.laterUntil);
        sb.append(", healthProblem=");
        sb.append(this.healthProblem);
        sb.append(", healthSince=");
        sb.append(this.healthSince);
        sb.append(", healthReported=");
        sb.append(this.healthReported);
        sb.append(")");
        return sb.toString();
    }
}
