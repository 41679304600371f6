/* Stand-in: kotlin.io's internal writeTextImpl under its minified name (g0 = the text written to a stream in a charset), merged with Compose's pluralStringResource (a0) and the app's pending row of a SIM card (g, in PendingRow.kt). */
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

    /** pluralStringResource(id, count, arguments) */
    public static String a0(int id, int count, Object[] arguments, z0.o_2 composer) {
        return androidx.compose.ui.res.StringResources_androidKt.pluralStringResource(id, count, java.util.Arrays.copyOf(arguments, arguments.length), composer, 0);
    }

    /** A SIM card's pending row: the calls waiting to be sent and the button that sends them. */
    public static void g(app.simstatus.SimStatusUiState state, P5.a_2 onSend, z0.o_2 composer, int changed) {
        PendingRowKt.PendingRow(state.summary.pendingCount, onSend, composer, 0);
    }
}
