/*
 * Stand-in for the WebSocket library that SocketManager opens the events socket with (no registry
 * here serves it): the client shared by every socket, built once by whoever finds it unset.
 */
package s5;

import okhttp3.OkHttpClient;

public final class e_2 {
    /** The shared client; SocketManager builds it under this class's lock when it is null. */
    public static volatile OkHttpClient a;

    private e_2() {
    }
}
