/* Stand-in: com.google.android.datatransport.runtime.EventInternal (not served) under its minified name: the event the merged builder in CallSessionDaoImpl builds. */
package X2;

import java.util.ArrayList;
import java.util.HashMap;

public final class h_2 {
    public final String transportName;
    public final Integer code;
    public final k_2 encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;
    public final ArrayList extraList;
    public final String extraName;

    /**
     * Stores every value as given, unlike EventInternal's builder, which throws
     * IllegalStateException when transport name, payload, event millis, uptime millis or metadata
     * is missing.
     */
    public h_2(String transportName, Integer code, k_2 encodedPayload, Long eventMillis, Long uptimeMillis,
            HashMap autoMetadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear,
            byte[] experimentIdsEncrypted, ArrayList extraList, String extraName) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
        this.extraList = extraList;
        this.extraName = extraName;
    }
}
