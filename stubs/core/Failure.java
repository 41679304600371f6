/* Stand-in: kotlin.Result.Failure (internal, final) under an invented name; made by CoroutineUtils.createFailure. */
package core;

public final class Failure extends C5.n_2 {
    public Failure(Throwable exception) {
        super(exception);
    }
}
