/* Stand-in: okhttp3.OkHttpClient under an invented name (toBuilder = newBuilder). */
package http;

import okhttp3.OkHttpClient;

public class ClientHolder extends OkHttpClient {
    public ClientHolder(ClientHolderBuilder builder) {
        super(builder.applied());
    }

    public ClientHolderBuilder toBuilder() {
        return new ClientHolderBuilder(this);
    }
}
