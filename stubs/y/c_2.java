/* Stand-in: kotlin.io's internal writeTextImpl under its minified name (g0 = the text written to a stream in a charset). */
package y;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class c_2 {
    private c_2() {
    }

    public static void g0(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }

    /** Firebase Messaging's logToScion, merged under this name: the event goes to the analytics stand-in. */
    public static void Y(String event, android.os.Bundle extras) {
        H3.a_2.logEvent("fcm", event, extras);
    }
}
