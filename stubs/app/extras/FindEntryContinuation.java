/* Stand-in: androidx.lifecycle.viewmodel.CreationExtras.Empty under the name app.extras uses. */
package app.extras;

public final class FindEntryContinuation {
    public static final Extras EMPTY = new Extras() {
    };

    private FindEntryContinuation() {
    }
}
