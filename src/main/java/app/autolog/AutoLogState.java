/*
 * Immutable snapshot of the automatic log sender, passed into and returned from AutoLogPolicy.
 * Changes go through copy, which builds a new instance from a source state, replacement values and
 * a bitmask of fields to keep. equals, hashCode and toString cover all eight fields, so two states
 * are equal only when every field matches.
 */
package app.autolog;

import kotlin.collections.CollectionsKt;

import format.BuilderFormat;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class AutoLogState {
    public final Instant lastSentAt;
    /**
     * Holds failure send instants in the order recordSend appended them, so the last element is
     * the newest. hashCode dereferences this list, so it must not be null.
     */
    public final List<Instant> failureSends;
    public final TroubleKind trouble;
    public final Instant troubleAt;
    /**
     * While now is before this instant, shouldSend returns null; recordSend sets it back to null.
     */
    public final Instant laterUntil;
    /**
     * AutoLogPolicy's two update methods keep the health fields as they are; only a copy call with
     * their mask bits cleared replaces them.
     */
    public final String healthProblem;
    public final Instant healthSince;
    public final boolean healthReported;

    public AutoLogState(Instant lastSentAt, List<Instant> failureSends, TroubleKind trouble, Instant troubleAt,
            Instant laterUntil, String healthProblem, Instant healthSince, boolean healthReported) {
        this.lastSentAt = lastSentAt;
        this.failureSends = failureSends;
        this.trouble = trouble;
        this.troubleAt = troubleAt;
        this.laterUntil = laterUntil;
        this.healthProblem = healthProblem;
        this.healthSince = healthSince;
        this.healthReported = healthReported;
    }

    /**
     * Starting state: never sent, no failure sends, no trouble, no pause and no health problem
     * reported.
     */
    public AutoLogState() {
        this(null, CollectionsKt.emptyList(), null, null, null, null, null, false);
    }

    // Each set bit in mask keeps the state's own value for that field
    public static AutoLogState copy(AutoLogState state, Instant lastSentAt, ArrayList<Instant> failureSends,
            TroubleKind trouble, Instant troubleAt, Instant laterUntil, String healthProblem, Instant healthSince,
            boolean healthReported, int mask) {
        // Bit layout, lowest first: 1 lastSentAt, 2 failureSends, 4 trouble, 8 troubleAt, 0x10
        // laterUntil, 0x20 healthProblem, 0x40 healthSince, 0x80 healthReported. A clear bit takes
        // the argument instead. So mask 0 builds the state purely from the arguments, and 0xFF
        // returns a state equal to the input.
        Instant newLastSentAt = (mask & 1) != 0 ? state.lastSentAt : lastSentAt;
        List<Instant> newFailureSends;
        if ((mask & 2) != 0) {
            newFailureSends = state.failureSends;
        } else {
            newFailureSends = failureSends;
        }
        TroubleKind newTrouble = (mask & 4) != 0 ? state.trouble : trouble;
        Instant newTroubleAt = (mask & 8) != 0 ? state.troubleAt : troubleAt;
        Instant newLaterUntil = (mask & 0x10) != 0 ? state.laterUntil : laterUntil;
        String newHealthProblem = (mask & 0x20) != 0 ? state.healthProblem : healthProblem;
        Instant newHealthSince = (mask & 0x40) != 0 ? state.healthSince : healthSince;
        boolean newHealthReported = (mask & 0x80) != 0 ? state.healthReported : healthReported;
        return new AutoLogState(newLastSentAt, newFailureSends, newTrouble, newTroubleAt, newLaterUntil,
                newHealthProblem, newHealthSince, newHealthReported);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoLogState)) {
            return false;
        }
        AutoLogState state = (AutoLogState) other;
        if (!Intrinsics.areEqual(lastSentAt, state.lastSentAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(failureSends, state.failureSends)) {
            return false;
        }
        // trouble is an enum, so comparing by identity is enough and also handles null.
        if (trouble != state.trouble) {
            return false;
        }
        if (!Intrinsics.areEqual(troubleAt, state.troubleAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(laterUntil, state.laterUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(healthProblem, state.healthProblem)) {
            return false;
        }
        if (!Intrinsics.areEqual(healthSince, state.healthSince)) {
            return false;
        }
        return healthReported == state.healthReported;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier chain over the fields that equals compares, with null hashed
        // as 0, so equal states hash equally.
        int result = (lastSentAt == null ? 0 : lastSentAt.hashCode()) * 31;
        result = (failureSends.hashCode() + result) * 31;
        result = (result + (trouble == null ? 0 : trouble.hashCode())) * 31;
        result = (result + (troubleAt == null ? 0 : troubleAt.hashCode())) * 31;
        result = (result + (laterUntil == null ? 0 : laterUntil.hashCode())) * 31;
        result = (result + (healthProblem == null ? 0 : healthProblem.hashCode())) * 31;
        result = (result + (healthSince == null ? 0 : healthSince.hashCode())) * 31;
        return Boolean.hashCode(healthReported) + result;
    }

    @Override
    public final String toString() {
        return BuilderFormat.appendAndBuild(new StringBuilder("AutoLogState(lastSentAt=").append(lastSentAt)
                .append(", failureSends=").append(failureSends).append(", trouble=").append(trouble)
                .append(", troubleAt=").append(troubleAt).append(", laterUntil=").append(laterUntil)
                .append(", healthProblem=").append(healthProblem).append(", healthSince=").append(healthSince)
                .append(", healthReported="), healthReported, ')');
    }
}
