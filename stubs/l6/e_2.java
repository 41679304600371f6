/* Stand-in: the kotlinx.serialization.Serializable marker under its minified name (no plugin reads it in Java). */
package l6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface e_2 {
}
