/*
 * Marks a finished push check and carries its PushResult; equality and hash follow only that
 * result, so two Done values with equal results are equal.
 */
package app.push2;

import kotlin.jvm.internal.Intrinsics;

/** Сделано: push проверен. Несёт его результат целиком. */
public final class Done implements CollectLambda {
    public final PushResult result;

    public Done(PushResult result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Intrinsics.areEqual is a null-safe equals, so a null result matches only another null.
        if (!(other instanceof Done) || !Intrinsics.areEqual(result, ((Done) other).result)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return result.hashCode();
    }

    @Override
    public String toString() {
        return "Done(result=" + result + ")";
    }
}
