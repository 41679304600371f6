/*
 * Immutable record of one open call leg inside a stored tracker snapshot, with equals, hashCode
 * and toString over all ten fields. OpenCallDtoSerializer.a calls the mask constructor after
 * decoding, and each bit tells whether that field was present. SaveSnapshotLambda calls the plain
 * constructor when it converts live call legs. An optional field missing from the input gets null,
 * or "" for rawNumber, and these are the same values the serializer leaves out when writing.
 */
package app.calllog;

@l6.e_2
public final class OpenCallDto {
    public static final OpenCallDtoCompanion Companion = new OpenCallDtoCompanion();
    public final String uuid;
    public final String direction;
    public final String number;
    public final Integer simSlot;
    public final String simLabel;
    public final String simOperator;
    public final long startedAt;
    public final Long answeredAt;
    public final boolean live;
    public final String rawNumber;

    /**
     * seen has one bit per field in descriptor order, from bit 0 for uuid up to bit 9 (0x200) for
     * rawNumber, as set by the decode loop.
     */
    public OpenCallDto(int seen, String uuid, String direction, String number, Integer simSlot, String simLabel, String simOperator, long startedAt, Long answeredAt, boolean live, String rawNumber) {
        // uuid, direction, number, startedAt and live are required
        if (327 != (seen & 0x147)) {
            p6.a0_2.j(seen, 327, OpenCallDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.uuid = uuid;
        this.direction = direction;
        this.number = number;
        // Absent optional fields get the same defaults the encoder leaves out, so an object that
        // is written and read back is equal to the original.
        if ((seen & 8) == 0) {
            this.simSlot = null;
        } else {
            this.simSlot = simSlot;
        }
        if ((seen & 0x10) == 0) {
            this.simLabel = null;
        } else {
            this.simLabel = simLabel;
        }
        if ((seen & 0x20) == 0) {
            this.simOperator = null;
        } else {
            this.simOperator = simOperator;
        }
        this.startedAt = startedAt;
        if ((seen & 0x80) == 0) {
            this.answeredAt = null;
        } else {
            this.answeredAt = answeredAt;
        }
        this.live = live;
        if ((seen & 0x200) == 0) {
            this.rawNumber = "";
        } else {
            this.rawNumber = rawNumber;
        }
    }

    /**
     * Used when building from live data; every field is taken as given, with no defaults applied.
     */
    public OpenCallDto(String uuid, String direction, String number, Integer simSlot, String simLabel, String simOperator, long startedAt, Long answeredAt, boolean live, String rawNumber) {
        Q5.i_2.f(uuid, "uuid");
        Q5.i_2.f(direction, "direction");
        Q5.i_2.f(number, "number");
        Q5.i_2.f(rawNumber, "rawNumber");
        this.uuid = uuid;
        this.direction = direction;
        this.number = number;
        this.simSlot = simSlot;
        this.simLabel = simLabel;
        this.simOperator = simOperator;
        this.startedAt = startedAt;
        this.answeredAt = answeredAt;
        this.live = live;
        this.rawNumber = rawNumber;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenCallDto)) {
            return false;
        }
        OpenCallDto o = (OpenCallDto) other;
        // Nullable and object fields go through Q5.i_2.a, while startedAt and live are primitives
        // compared with ==.
        return Q5.i_2.a(this.uuid, o.uuid)
                && Q5.i_2.a(this.direction, o.direction)
                && Q5.i_2.a(this.number, o.number)
                && Q5.i_2.a(this.simSlot, o.simSlot)
                && Q5.i_2.a(this.simLabel, o.simLabel)
                && Q5.i_2.a(this.simOperator, o.simOperator)
                && this.startedAt == o.startedAt
                && Q5.i_2.a(this.answeredAt, o.answeredAt)
                && this.live == o.live
                && Q5.i_2.a(this.rawNumber, o.rawNumber);
    }

    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step, and a null
        // field adds 0; a field added to equals must be added here too.
        int h = (((((this.uuid.hashCode() * 31) + this.direction.hashCode()) * 31) + this.number.hashCode()) * 31);
        Integer num = this.simSlot;
        int hashCode = (h + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.simLabel;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.simOperator;
        int hashCode3 = (((hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31) + Long.hashCode(this.startedAt)) * 31;
        Long l = this.answeredAt;
        return this.rawNumber.hashCode() + ((Boolean.hashCode(this.live) + ((hashCode3 + (l != null ? l.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenCallDto(uuid=");
        sb.append(this.uuid);
        sb.append(", direction=");
        sb.append(this.direction);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", simSlot=");
        sb.append(this.simSlot);
        sb.append(", simLabel=");
        sb.append(this.simLabel);
        sb.append(", simOperator=");
        sb.append(this.simOperator);
        sb.append(", startedAt=");
        sb.append(this.startedAt);
        sb.append(", answeredAt=");
        sb.append(this.answeredAt);
        sb.append(", live=");
        sb.append(this.live);
        sb.append(", rawNumber=");
        return A.h_2.h(sb, this.rawNumber, ")");
    }
}
