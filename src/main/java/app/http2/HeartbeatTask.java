/*
 * Drives the two keep-alive timers of a RequestBuilder connection, chosen by kind. Kind 0 sends a
 * heartbeat and reschedules through scheduleFirstTimeout. Any other kind checks how long ago the
 * last message arrived, then either fails the socket or reschedules through scheduleSecondTimeout.
 * Both kinds read the connection's shared state and timestamps, which WebSocketListener sets on
 * open and on each message. Both stop without rescheduling once state is null or its status is not
 * 1.
 */
package app.http2;

import bytes.Bytes;

import java.net.SocketTimeoutException;

import sockets.SocketConnection;

import transport.RequestLock;

public final class HeartbeatTask implements Runnable {
    public final int kind;
    public final RequestBuilder connection;

    public HeartbeatTask(RequestBuilder connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Sends a ping when the interval has elapsed, then reschedules
                RequestBuilder connection2 = this.connection;
                RequestLock lock = connection2.state;
                // Status 1 is set in WebSocketListener.onOpen. A closed, failed or cleared
                // connection ends the chain here, because nothing reschedules.
                if (lock == null || lock.status != 1) {
                    return;
                }
                // Sends only once firstTimeout seconds have passed since the last ping. For
                // example, with timeout 15 and the last ping at 100, a run at 114 sends nothing
                // but still reschedules.
                if (RequestBuilder.nowSeconds() - connection2.firstStart >= connection2.firstTimeout && lock != null) {
                    lock.send(connection2.callback != null ? "\n" : Bytes.EMPTY);
                    connection2.firstStart = RequestBuilder.nowSeconds();
                }
                connection2.scheduleFirstTimeout();
                return;
            default:
                // Fails the socket when no pong arrived in time, otherwise reschedules the check
                RequestBuilder connection3 = this.connection;
                RequestLock lock2 = connection3.state;
                if (lock2 != null && lock2.status == 1) {
                    long elapsed = RequestBuilder.nowSeconds() - connection3.secondStart;
                    // Tolerates three missed intervals: with secondTimeout 10, 30 seconds of
                    // silence reschedules the check while 31 fails the socket.
                    if (elapsed > ((long) connection3.secondTimeout) * 3) {
                        RequestLock l2 = connection3.state;
                        if (l2 != null) {
                            SocketTimeoutException timeout = new SocketTimeoutException(app.text.OutlinedStrings.f(elapsed,
                                    "Server didn't pong heart-beat on time. Last received at ", " seconds ago."));
                            ((SocketConnection) l2.socket).fail(timeout, null);
                            return;
                        }
                        return;
                    }
                    connection3.scheduleSecondTimeout();
                    return;
                }
                return;
        }
    }
}
