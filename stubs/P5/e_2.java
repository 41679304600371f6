/* Stand-in: kotlin.jvm.functions.Function2 under its minified name (j = invoke); it extends the real type. */
package P5;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
    Object j(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return j(p1, p2);
    }
}
