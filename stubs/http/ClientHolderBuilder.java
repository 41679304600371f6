/* Stand-in: okhttp3.OkHttpClient.Builder under an invented name, its timeouts (ms) as fields as the compiled code sets them; wraps the real builder. */
package http;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class ClientHolderBuilder {
    private final OkHttpClient.Builder real;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int callTimeout;

    public ClientHolderBuilder() {
        this(new OkHttpClient());
    }

    public ClientHolderBuilder(OkHttpClient client) {
        real = client.newBuilder();
        connectTimeout = client.connectTimeoutMillis();
        readTimeout = client.readTimeoutMillis();
        writeTimeout = client.writeTimeoutMillis();
        callTimeout = client.callTimeoutMillis();
    }

    /** The real builder with the fields' timeouts. */
    OkHttpClient.Builder applied() {
        return real.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS).callTimeout(callTimeout, TimeUnit.MILLISECONDS);
    }
}
