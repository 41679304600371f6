/* Stand-in: kotlin.jvm.functions.Function1 under an invented name; it extends the real type. */
package functions;

public interface Function extends kotlin.jvm.functions.Function1<Object, Object> {
}
