/*
 * Carries the employee section of a connect reply: a required name plus an optional e-mail and
 * work number. RecordingDetailsSerializer fills it through the bitmask constructor, which checks
 * which of the three fields were present. App code builds it directly with the three-argument
 * constructor.
 */
package network;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** The employee part of a connect reply: name, and e-mail and work number when the server has them. */
@Serializable
public final class RecordingDetails {
    /**
     * Lets Kotlin code call RecordingDetails.serializer() to reach RecordingDetailsSerializer.
     */
    public static final RecordingDetailsCompanion Companion = new RecordingDetailsCompanion();
    public final String employeeName;
    public final String email;
    public final String workNumber;

    /** Deserialization constructor; employee_name is required, a missing email or work_number is null. */
    public RecordingDetails(int seen, String employeeName, String email, String workNumber) {
        // Bit 1 stands for employee_name. If it is missing, the helper throws and names the absent
        // field, so the throw null after it is never reached.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RecordingDetailsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.employeeName = employeeName;
        this.email = (seen & 2) == 0 ? null : email;
        // Bit 2 is email and bit 4 is work_number. For example, seen = 5 keeps workNumber and sets
        // email to null.
        this.workNumber = (seen & 4) == 0 ? null : workNumber;
    }

    public RecordingDetails(String employeeName, String email, String workNumber) {
        Intrinsics.checkNotNullParameter(employeeName, "employeeName");
        this.employeeName = employeeName;
        this.email = email;
        this.workNumber = workNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingDetails)) {
            return false;
        }
        RecordingDetails other = (RecordingDetails) obj;
        return Intrinsics.areEqual(this.employeeName, other.employeeName) && Intrinsics.areEqual(this.email, other.email)
                && Intrinsics.areEqual(this.workNumber, other.workNumber);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with multiplier 31, counting a null field as 0. This keeps
        // the hash consistent with equals.
        int hash = this.employeeName.hashCode() * 31 + (this.email == null ? 0 : this.email.hashCode());
        return hash * 31 + (this.workNumber == null ? 0 : this.workNumber.hashCode());
    }

    @Override
    public final String toString() {
        return "RecordingDetails(employeeName=" + this.employeeName + ", email=" + this.email + ", workNumber="
                + this.workNumber + ")";
    }
}
