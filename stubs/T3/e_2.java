/* Stand-in: an R8-merged companion object (a kotlinx.serialization enum companion); the code only creates it. */
package T3;

public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
