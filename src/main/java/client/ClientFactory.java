package client;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * Hands CallsApi one of the three OkHttp clients from its lazy provider: kind 0 the main client,
 * 1 the live-event client, 2 the upload client. The client is built on first use.
 */
public final class ClientFactory implements Function0<OkHttpClient> {
    public final Lazy<?> client;
    public final int kind;

    public ClientFactory(Lazy<?> client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public OkHttpClient invoke() {
        return (OkHttpClient) client.get();
    }
}
