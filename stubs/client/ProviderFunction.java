/* Stand-in: kotlin.jvm.functions.Function0<OkHttpClient> under an invented name (the client CallsApi asks for on each call); it extends the real type. */
package client;

import okhttp3.OkHttpClient;

public interface ProviderFunction extends kotlin.jvm.functions.Function0<OkHttpClient> {
}
