/* Stand-in: kotlin.jvm.internal.Ref.ObjectRef (final) under its minified name (L = element). */
package Q5;

public final class u_2 {
    public Object L;
}
