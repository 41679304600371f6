/* Stand-in: MutexImpl's CancellableContinuationWithOwner (private to the library) under its minified name; M is the owner. */
package k6;

public final class b_2 {
    public final Object M;

    public b_2(Object owner) {
        this.M = owner;
    }
}
