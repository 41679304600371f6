package telephony.calls;

import e0.M_2;

import java.time.Duration;
import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for one call log entry. equals and hashCode cover all seven fields, so two rows with
 * the same id but different numbers are unequal.
 */
public final class CallLogRow {
    public final long id;
    public final String number;
    public final CallType type;
    public final Instant date;
    public final Duration duration;
    /**
     * phoneAccountId and normalizedNumber may be null; equals treats two nulls as equal, and
     * hashCode counts a null as 0.
     */
    public final String phoneAccountId;
    public final String normalizedNumber;

    public CallLogRow(long id, String number, CallType type, Instant date, Duration duration, String phoneAccountId,
            String normalizedNumber) {
        this.id = id;
        this.number = number;
        this.type = type;
        this.date = date;
        this.duration = duration;
        this.phoneAccountId = phoneAccountId;
        this.normalizedNumber = normalizedNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallLogRow)) {
            return false;
        }
        CallLogRow other = (CallLogRow) o;
        long otherId = other.id;
        if (this.id != otherId) {
            return false;
        }
        if (!Intrinsics.areEqual(number, other.number)) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(duration, other.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneAccountId, other.phoneAccountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(normalizedNumber, other.normalizedNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order with a factor of 31; type, date and
        // duration are used without null checks and must be non-null.
        int numberHash = M_2.b(Long.hashCode(id) * 31, 31, this.number);
        int typeHash = (type.hashCode() + numberHash) * 31;
        int dateHash = (date.hashCode() + typeHash) * 31;
        int durationHash = (duration.hashCode() + dateHash) * 31;
        String accountId = phoneAccountId;
        int accountHash = (durationHash + (accountId == null ? 0 : accountId.hashCode())) * 31;
        String normalized = this.normalizedNumber;
        return accountHash + (normalized != null ? normalized.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return M_2.i(new StringBuilder("CallLogRow(id=").append(id).append(", number=").append(number)
                .append(", type=").append(type).append(", date=").append(date).append(", duration=")
                .append(duration).append(", phoneAccountId=").append(phoneAccountId)
                .append(", normalizedNumber="), normalizedNumber, ')');
    }
}
