/* Stand-in: com.google.android.datatransport.runtime.EncodedPayload (not served) under its minified name: an encoding name and its bytes. */
package X2;

public final class k_2 {
    public final String encoding;
    public final byte[] bytes;

    public k_2(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
