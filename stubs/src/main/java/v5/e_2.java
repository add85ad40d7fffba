/*
 * Stand-in for the STOMP client that SocketManager speaks over the events socket (no registry here
 * serves it). b: CONNECTED received, c: connecting, d: the socket request, e: the open socket,
 * f: the subscriptions (f_2), g: told once connected, h: told when the socket closed on its own,
 * i: told of a socket failure (its Throwable), j: told of an ERROR frame, k: the receipt id of the
 * DISCONNECT sent.
 */
package v5;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import okhttp3.WebSocket;

public final class e_2 {
    private static final ScheduledExecutorService HEART_BEATS = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "stomp-heart-beat");
        thread.setDaemon(true);
        return thread;
    });

    public volatile boolean b;
    public volatile boolean c;
    public final s5.j_2 d;
    public volatile WebSocket e;
    @SuppressWarnings("rawtypes")
    public final List f = new CopyOnWriteArrayList();
    public Consumer<Object> g;
    public Consumer<Object> h;
    public Consumer<Object> i;
    public Consumer<Object> j;
    public String k;
    private ScheduledFuture<?> heartBeat;

    public e_2(s5.j_2 request) {
        this.d = request;
    }

    /** The heart-beat header of the CONNECT frame: what this side sends, what it asks for, in ms. */
    public String heartBeatHeader() {
        return (d.j * 1000L) + "," + (d.k * 1000L);
    }

    /** Sends a frame on the open socket; false when there is none or it is closing. */
    public boolean send(b_2 frame) {
        WebSocket socket = e;
        return socket != null && socket.send(frame.toString());
    }

    /**
     * Ends the session: a connected one sends DISCONNECT with a receipt first; the socket is then
     * closed. Calling it again (as the RECEIPT does) changes nothing.
     */
    public synchronized void a() {
        boolean connected = b;
        b = false;
        c = false;
        stopHeartBeat();
        WebSocket socket = e;
        if (socket == null) return;
        if (connected) {
            k = UUID.randomUUID().toString();
            b_2 disconnect = new b_2("DISCONNECT", new java.util.LinkedHashMap<>(Map.of("receipt", k)), "");
            socket.send(disconnect.toString());
        }
        socket.close(1000, null);
    }

    /**
     * CONNECTED arrived with the server's heart-beat header ("sx,sy" in ms): heart-beats go out
     * every max(ours, sy) ms when both sides want them, then g is told.
     */
    public void b(String serverHeartBeat) {
        long interval = 0;
        if (serverHeartBeat != null && d.j > 0) {
            String[] parts = serverHeartBeat.split(",");
            long wanted = parts.length == 2 ? parseOrZero(parts[1]) : 0;
            if (wanted > 0) interval = Math.max(d.j * 1000L, wanted);
        }
        synchronized (this) {
            stopHeartBeat();
            if (interval > 0) {
                heartBeat = HEART_BEATS.scheduleAtFixedRate(() -> {
                    WebSocket socket = e;
                    if (socket != null && b) socket.send("\n");
                }, interval, interval, TimeUnit.MILLISECONDS);
            }
        }
        if (g != null) g.accept(null);
    }

    /** Leaves a destination: its subscription is dropped and, when connected, UNSUBSCRIBE sent. */
    public synchronized void d(String destination) {
        for (Object item : f) {
            f_2 subscription = (f_2) item;
            if (destination.equals(subscription.c)) {
                f.remove(subscription);
                if (b) send(new b_2("UNSUBSCRIBE", new java.util.LinkedHashMap<>(Map.of("id", subscription.b)), ""));
                return;
            }
        }
    }

    private void stopHeartBeat() {
        if (heartBeat != null) {
            heartBeat.cancel(false);
            heartBeat = null;
        }
    }

    private static long parseOrZero(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
