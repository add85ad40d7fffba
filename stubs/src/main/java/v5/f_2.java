/*
 * Stand-in for the STOMP client that SocketManager speaks over the events socket: one
 * subscription, its id (b), destination (c) and the listener of its MESSAGE frames (d).
 */
package v5;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class f_2 {
    private static final AtomicInteger IDS = new AtomicInteger();

    public final e_2 a;
    public final String b;
    public final String c;
    public final Consumer<b_2> d;
    private final List<a_2> headers;

    public f_2(e_2 client, String destination, Consumer<b_2> listener, List<a_2> headers) {
        this.a = client;
        this.b = "sub-" + IDS.getAndIncrement();
        this.c = destination;
        this.d = listener;
        this.headers = headers;
    }

    /** Sends the SUBSCRIBE frame; false when the socket is not open. */
    public boolean b() {
        Map<String, String> frameHeaders = new LinkedHashMap<>();
        frameHeaders.put("id", b);
        frameHeaders.put("destination", c);
        for (a_2 header : headers) {
            if (header.b != null) frameHeaders.put(header.a, header.b);
        }
        return a.send(new b_2("SUBSCRIBE", frameHeaders, ""));
    }
}
