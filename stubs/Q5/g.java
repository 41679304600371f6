/* Stand-in: kotlin.reflect.KFunction under its minified name, the type of a function reference; it extends the real type. */
package Q5;

import kotlin.reflect.KFunction;

public interface g extends KFunction {
}
