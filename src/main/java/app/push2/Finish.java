/*
 * Wraps the PushResult that a push check ends with; unlike Done it implements no interface, and
 * two Finish values are equal when their results are equal.
 */
package app.push2;

import kotlin.jvm.internal.Intrinsics;

/** Завершение с результатом проверки. */
public final class Finish {
    public final PushResult result;

    public Finish(PushResult result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The comparison is null-safe, so a null result equals only another null result.
        if (!(other instanceof Finish) || !Intrinsics.areEqual(result, ((Finish) other).result)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return result.hashCode();
    }

    @Override
    public String toString() {
        return "Finish(result=" + result + ")";
    }
}
