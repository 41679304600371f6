/* Stand-in: kotlin.jvm.internal.FunctionReference (merged with kotlin.reflect.KFunction) under its minified name. */
package Q5;

public interface g extends kotlin.reflect.KFunction<Object> {
}
