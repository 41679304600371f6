/* Stand-in: kotlinx.serialization.json.Json (sealed) under its minified name (a = decodeFromString or the configuration, d = Default, encode = encodeToString with the value first, decode = decodeFromString with the text first; decodeFromString and encodeToString as the real ones); it holds the real one. */
package q6;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

public class c_2 {
    public static final b_2 d = new b_2();

    public final Json real;

    public final Configuration a;

    public c_2(Json real) {
        this.real = real;
        this.a = new Configuration(real.getConfiguration().getDecodeEnumsCaseInsensitive());
    }

    /** The part of the real JsonConfiguration the code reads (m = decodeEnumsCaseInsensitive). */
    public static final class Configuration {
        public final boolean m;

        Configuration(boolean decodeEnumsCaseInsensitive) {
            this.m = decodeEnumsCaseInsensitive;
        }
    }

    /** decodeFromString */
    public final Object a(String text, DeserializationStrategy deserializer) {
        return real.decodeFromString(deserializer, text);
    }

    /** decodeFromString */
    public final Object decode(String text, DeserializationStrategy deserializer) {
        return real.decodeFromString(deserializer, text);
    }

    public final <T> T decodeFromString(DeserializationStrategy<T> deserializer, String text) {
        return real.decodeFromString(deserializer, text);
    }

    public final <T> String encodeToString(SerializationStrategy<T> serializer, T value) {
        return real.encodeToString(serializer, value);
    }

    /** encodeToString */
    public final String encode(Object value, SerializationStrategy serializer) {
        return real.encodeToString(serializer, value);
    }
}
