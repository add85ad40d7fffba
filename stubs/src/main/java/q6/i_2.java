/*
 * Stand-in for the WebSocket library that SocketManager opens the events socket with: the builder
 * of the client that all its sockets share (s5.e_2.a).
 */
package q6;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class i_2 {
    private final OkHttpClient.Builder builder;

    private i_2(OkHttpClient.Builder builder) {
        this.builder = builder;
    }

    /** A builder with the library's timeouts: 15 s to connect, no read timeout on an open socket. */
    public static i_2 c() {
        return new i_2(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS));
    }

    public OkHttpClient a() {
        return builder.build();
    }
}
