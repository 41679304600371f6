/*
 * Immutable value of a slot index and the CandidateSource it came from. Equality compares the
 * index, and compares the enum by identity. hashCode combines the same two values, so it agrees
 * with equals.
 */
package app.dialer;

public final class Candidate {
    public final int slotIndex;
    public final CandidateSource source;

    public Candidate(int slotIndex, CandidateSource source) {
        this.slotIndex = slotIndex;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Candidate)) {
            return false;
        }
        Candidate candidate = (Candidate) other;
        return this.slotIndex == candidate.slotIndex && this.source == candidate.source;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.slotIndex) * 31) + this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "Candidate(slotIndex=" + this.slotIndex + ", source=" + this.source + ')';
    }
}
