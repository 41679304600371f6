/* Stand-in: kotlin.collections.CollectionsKt under its minified name; each member hands on. */
package D5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class o_2 {
    private o_2() {
    }

    /** joinToString with R8's default mask: prefix and postfix left out when null. */
    public static String D0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
                -1, "...", transform);
    }

    /** plus (the real one builds an ArrayList) */
    public static ArrayList I0(Iterable items, Iterable more) {
        return (ArrayList) (items instanceof Collection ? CollectionsKt.plus((Collection) items, more) : CollectionsKt.plus(items, more));
    }

    /** plus (one element) */
    public static List J0(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    /** singleOrNull */
    public static Object M0(List items) {
        return CollectionsKt.singleOrNull(items);
    }

    /** sortedWith */
    public static List N0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** take, count first as written */
    public static List O0(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    /** toList */
    public static List S0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** toSet */
    public static Set X0(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** toMutableSet */
    public static Set W0(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }

    /** contains */
    public static boolean u0(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }
}
