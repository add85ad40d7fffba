/*
 * Stand-in for the STOMP client that SocketManager speaks over the events socket: its answers to
 * the socket's end. Kind 0 (the socket closed) and 2 (it failed) end the session and, unless the
 * client ended it itself (a()), tell its h or i; kind 1 (the server is closing) closes this side.
 */
package v5;

import java.util.function.Consumer;

public final class c_2 implements Consumer<Object> {
    private final e_2 client;
    private final int kind;

    public c_2(e_2 client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        if (kind == 1) {
            if (client.e != null) client.e.close(1000, null);
            return;
        }
        boolean open;
        synchronized (client) {
            open = client.b || client.c;
            client.b = false;
            client.c = false;
        }
        if (!open) return;
        // Ends the session on this side too (no DISCONNECT, as it is no longer connected).
        client.a();
        Consumer<Object> listener = kind == 0 ? client.h : client.i;
        if (listener != null) listener.accept(event);
    }
}
