/* Stand-in: CameraX's DynamicRangesCompat (R8-merged with other holders behind kind; 11 holds it) around the profiles it is given. */
package lazy;

public final class LazyValue {
    public final Object value;

    public LazyValue(int kind, Object value) {
        this.value = value;
    }
}
