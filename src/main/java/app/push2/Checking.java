/*
 * Marks that a push check is still in progress; there is no state, and any two Checking objects
 * compare equal.
 */
package app.push2;

/** Проверка идёт. */
public final class Checking implements CollectLambda {
    public static final Checking CHECKING = new Checking();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Checking;
    }

    /**
     * Every Checking returns the same fixed hash, matching equals by type.
     */
    @Override
    public int hashCode() {
        return -147197048;
    }

    @Override
    public String toString() {
        return "Checking";
    }
}
