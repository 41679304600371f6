/* Stand-in: kotlin.jvm.functions.Function1 under its minified name (l = invoke); it extends the real type. */
package P5;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
    Object l(Object p1);

    @Override
    default Object invoke(Object p1) {
        return l(p1);
    }
}
