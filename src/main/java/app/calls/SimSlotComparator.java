package app.calls;

import call.recording.NameTime;

import java.util.Comparator;

/**
 * Comparators merged by kind, over the times read from a file name: kind 4 orders them by their
 * place in the name, kind 3 from the end of the name back, so that blanking one leaves the places
 * of those still to come unchanged.
 */
public final class SimSlotComparator implements Comparator {
    public final int kind;

    public SimSlotComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        int first = ((NameTime) a).range.first;
        int second = ((NameTime) b).range.first;
        return this.kind == 3 ? Integer.compare(second, first) : Integer.compare(first, second);
    }
}
