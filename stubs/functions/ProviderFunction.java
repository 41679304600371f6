/* Stand-in: kotlin.jvm.functions.Function0 under an invented name; it extends the real type. */
package functions;

public interface ProviderFunction extends kotlin.jvm.functions.Function0<Object> {
}
