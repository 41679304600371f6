/* Stand-in: kotlin.jvm.functions.Function2 under an invented name; it extends the real type. */
package functions;

public interface ComposeLambda extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
