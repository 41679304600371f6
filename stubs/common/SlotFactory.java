/* Stand-in: an R8-merged kotlinx.serialization lazy-serializer lambda; the code only creates it. */
package common;

public final class SlotFactory {
    public final int kind;

    public SlotFactory(int kind) {
        this.kind = kind;
    }
}
