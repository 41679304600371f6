/* Stand-in: androidx.compose.runtime.State under its minified name; hands on to the real state. */
package z0;

public final class L0_2 {
    public final androidx.compose.runtime.State real;

    public L0_2(androidx.compose.runtime.State real) {
        this.real = real;
    }

    public Object getValue() {
        return real.getValue();
    }
}
