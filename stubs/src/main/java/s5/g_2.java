/*
 * Stand-in for the WebSocket library that SocketManager opens the events socket with: its warning
 * log (a second subscription to one destination is reported here and not made).
 */
package s5;

import android.util.Log;

public final class g_2 {
    private g_2() {
    }

    public static void a(String message) {
        Log.w("WebSocket", message);
    }
}
