/* Stand-in: kotlinx.serialization.json.JsonNames under its minified name; a Java annotation cannot extend the real one, and no class of the program carries either. */
package q6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface s_2 {
    String[] names();
}
