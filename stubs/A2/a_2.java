/* Stand-in: kotlinx.coroutines.internal.Symbol (final) under its minified name (R8-merged; kind 1 is the symbol). */
package A2;

public final class a_2 {
    public final String symbol;

    public a_2(String symbol, int kind) {
        this.symbol = symbol;
    }
}
