/* Stand-in: kotlin.jvm.functions.Function3 under an invented name; it extends the real type. */
package functions;

public interface ComposeFunction3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
