/* Stand-in: kotlinx.serialization.UnknownFieldException (final) under its minified name; same parent and message. */
package l6;

import kotlinx.serialization.SerializationException;

public final class i_2 extends SerializationException {
    public i_2(int index) {
        super("An unknown field for index " + index);
    }
}
