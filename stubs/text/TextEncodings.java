/* Stand-in: kotlin.text.Charsets.UTF_8 under an invented name. */
package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextEncodings {
    public static final Charset CHARSET = Charsets.UTF_8;

    private TextEncodings() {
    }
}
