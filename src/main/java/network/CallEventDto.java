/*
 * Holds one call event as sent over the network: type, time, direction, phone number, SIM slot and
 * operator, and an optional call id. CallEventDtoSerializer calls the constructor with a leading
 * int after decoding. That int is a bitmask of which elements were seen, and it is checked before
 * any field is set. The other constructor builds events in code. equals, hashCode and toString
 * cover all seven fields.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CallEventDto {
    public static final CallEventDtoCompanion Companion = new CallEventDtoCompanion();
    public final String callId;
    public final String direction;
    public final PhoneNumberDto number;
    public final String occurredAt;
    public final Integer simSlot;
    public final String simOperator;
    public final String type;

    public CallEventDto(int i, String str, String str2, String str3, PhoneNumberDto phoneNumberDto,
            Integer num, String str4, String str5) {
        // Bits 1 to 32 (sum 63) stand for the six elements type through sim_operator, and all of
        // them must be present. Example: input with no number gives mask 55, and 55 & 63 = 55, not
        // 63, so this throws a missing-field error.
        if (63 != (i & 63)) {
            PluginExceptionsKt.throwMissingFieldException(i, 63, CallEventDtoSerializer.INSTANCE.getDescriptor());
            // The call above throws; this line only ends the path, so the final fields need no
            // value on it.
            throw null;
        }
        this.type = str;
        this.occurredAt = str2;
        this.direction = str3;
        this.number = phoneNumberDto;
        this.simSlot = num;
        this.simOperator = str4;
        // Bit 64 marks call_id as seen. When it is absent, callId is null whatever str5 holds.
        if ((i & 64) == 0) {
            this.callId = null;
        } else {
            this.callId = str5;
        }
    }

    public CallEventDto(String str, String str2, String str3, PhoneNumberDto phoneNumberDto, Integer num,
            String str4, String str5) {
        // Only the first four values are checked; simSlot, simOperator and callId may be null.
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(str2, "occurredAt");
        Intrinsics.checkNotNullParameter(str3, "direction");
        Intrinsics.checkNotNullParameter(phoneNumberDto, "number");
        this.type = str;
        this.occurredAt = str2;
        this.direction = str3;
        this.number = phoneNumberDto;
        this.simSlot = num;
        this.simOperator = str4;
        this.callId = str5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallEventDto)) {
            return false;
        }
        CallEventDto callEventDto = (CallEventDto) obj;
        return Intrinsics.areEqual(this.type, callEventDto.type)
                && Intrinsics.areEqual(this.occurredAt, callEventDto.occurredAt)
                && Intrinsics.areEqual(this.direction, callEventDto.direction)
                && Intrinsics.areEqual(this.number, callEventDto.number)
                && Intrinsics.areEqual(this.simSlot, callEventDto.simSlot)
                && Intrinsics.areEqual(this.simOperator, callEventDto.simOperator)
                && Intrinsics.areEqual(this.callId, callEventDto.callId);
    }

    public final int hashCode() {
        int iCombine = e0.M_2.b(
                e0.M_2.b(
                        this.type.hashCode() * 31,
                        31,
                        this.occurredAt
                ),
                31,
                this.direction
        );
        int iHashCode = (this.number.hashCode() + iCombine) * 31;
        Integer num = this.simSlot;
        // Nullable fields add 0 when null. Each step multiplies by 31 before the next field is
        // added, in the same field order that equals uses.
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.simOperator;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.callId;
        return iHashCode3 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CallEventDto(type=");
        sb.append(this.type);
        sb.append(", occurredAt=");
        sb.append(this.occurredAt);
        sb.append(", direction=");
        sb.append(this.direction);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", simSlot=");
        sb.append(this.simSlot);
        sb.append(", simOperator=");
        sb.append(this.simOperator);
        sb.append(", callId=");
        return A.h_2.h(sb, this.callId, ")");
    }
}
