/*
 * Stand-in for the WebSocket library that SocketManager opens the events socket with: one socket
 * request on the shared client. a() opens it through OkHttp's public WebSocket API; the socket's
 * open and messages go to the listener f, the server starting to close to g, the end of the socket
 * to h and a failure (its Throwable) to i.
 */
package s5;

import java.util.Map;
import java.util.function.Consumer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class j_2 {
    public final OkHttpClient a;
    public final String b;
    /** The upgrade request's headers; null sends none. */
    public r5.a_2 c;
    public WebSocketListener f;
    public Consumer<Object> g;
    public Consumer<Object> h;
    public Consumer<Object> i;
    /** Seconds between the heart-beats this side sends once connected (0: none). */
    public int j;
    /** Seconds between the heart-beats this side asks the server for (0: none). */
    public int k;

    public j_2(OkHttpClient client, String url) {
        this.a = client;
        this.b = url;
    }

    public WebSocket a() {
        Request.Builder request = new Request.Builder().url(b);
        if (c != null) {
            for (Object item : c.a) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
                if (entry.getValue() != null) {
                    request.addHeader(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        return a.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (f != null) f.onOpen(webSocket, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (f != null) f.onMessage(webSocket, text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                if (f != null) f.onMessage(webSocket, bytes.utf8());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                if (g != null) g.accept(reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (h != null) h.accept(reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (i != null) i.accept(t);
            }
        });
    }
}
