/* Stand-in: kotlin.jvm.internal.Ref.ObjectRef<String> (final, element written value) under an invented name. */
package intrinsics;

public final class StringRef {
    public String value;
}
