/* Stand-in: kotlinx.serialization.json.internal.JsonNamesMapKt under its minified name (k = namingStrategy, c = putOrThrow). */
package r6;

import java.util.Map;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonException;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

public final class j_2 {
    private j_2() {
    }

    /** putOrThrow, which the library keeps private: a name may point at one element only. */
    public static void c(Map map, SerialDescriptor descriptor, String name, int index) {
        if (map.containsKey(name)) {
            throw new JsonException("The suggested name '" + name + "' for property " + descriptor.getElementName(index)
                    + " is already one of the names for property "
                    + descriptor.getElementName((Integer) map.get(name)) + " in " + descriptor);
        }
        map.put(name, index);
    }

    /** namingStrategy */
    public static JsonNamingStrategy k(SerialDescriptor descriptor, q6.c_2 json) {
        return JsonNamesMapKt.namingStrategy(descriptor, json.real);
    }
}
