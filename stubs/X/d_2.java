/* Stand-in: the on-change callback of a toggle under its minified name (f: the new checked value). */
package X;

public interface d_2 {
    void f(boolean checked);
}
