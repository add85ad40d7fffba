/*
 * Connects socket events to a RequestBuilder connection and its RequestLock sink. onOpen picks a
 * charset, flushes messages queued on the sink, marks it open with status 1, notifies the open
 * listener and starts both heartbeat timers. onMessage passes each payload to retryStart and
 * refreshes secondStart. onClosed and onFailure both end in finish, which maps a reason to a
 * CloseReason and sink status and then tells retryEnd. Listener callbacks run on an executor taken
 * from connection.config.executors, not on the calling thread.
 */
package app.http2;

import app.dispatch.CallbackRunnable;
import app.dispatch2.CompositeCallback;
import app.task.DispatchTask;
import app.wallet.ui.DispatchingCallback;

import bytes.Bytes;

import callback.EventCallback;

import com.google.firebase.messaging.t_2;

import config.AsyncEvent;

import delivery.ErrorCause;

import handshake.BackAction;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import transport.RequestLock;

import websocket.MediaType;
import websocket.Response;
import websocket.ResponseBody;
import websocket.SocketListener;
import websocket.WebSocket;

/**
 * 定制 WebSocket 监听器
 */
public final class WebSocketListener extends SocketListener {

    /**
     * Resolved in onOpen from the response and mirrored onto the sink.
     */
    public Charset charset;
    public final RequestBuilder connection;
    /**
     * The RequestLock this listener owns; finish compares it with connection.state to tell whether
     * this listener is still the current one.
     */
    public final RequestLock sink;

    public WebSocketListener(RequestBuilder requestBuilder, RequestLock l) {
        connection = requestBuilder;
        sink = l;
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        // Text messages reach retryStart as ErrorCause kind 8; the binary overload uses kind 7.
        EventCallback listener = connection.retryStart;
        if (listener != null) {
            ((Executor) ((t_2) connection.config.executors).b).execute(new ErrorCause(this, listener, text, 8));
        }
        // Any inbound message resets the silence timer that HeartbeatTask's pong check measures
        // against. The timestamp is only kept when a pong timeout is configured.
        if (connection.secondTimeout > 0) {
            connection.secondStart = RequestBuilder.nowSeconds();
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, Bytes bytes) {
        EventCallback listener = connection.retryStart;
        if (listener != null) {
            ((Executor) ((t_2) connection.config.executors).b).execute(new ErrorCause(this, listener, bytes, 7));
        }
        if (connection.secondTimeout > 0) {
            connection.secondStart = RequestBuilder.nowSeconds();
        }
    }

    /**
     * Runs under the connection's monitor. Only the listener whose sink is still connection.state
     * clears it and reports, so a second finish for the same socket (say onFailure after onClosed)
     * finds state null and does nothing.
     */
    public final void finish(int reason, int socketCode, String errorMessage) {
        synchronized (this.connection) {
            RequestBuilder connection = this.connection;
            RequestLock lock = connection.state;
            if (lock != null && sink == lock) {
                connection.state = null;
                CloseReason closeReason = toCloseReason(reason, socketCode, errorMessage);
                RequestBuilder closedConnection = this.connection;
                EventCallback conumser = closedConnection.retryEnd;
                if (conumser != null) {
                    ((Executor) ((t_2) closedConnection.config.executors).b).execute(new DispatchTask(this, conumser, closeReason, 21));
                }
            }
        }
    }

    /**
     * Maps a finish reason to a close code and sink status, setting the status as a side effect.
     * Reason 2 gives code 0 with "Canceled" and status 0. Reason 1 keeps the message with code 0
     * and status -1. Reason 5 gives -2 and reason 4 gives -3. Any other reason (onClosed passes 3)
     * keeps the socket's own code with status 3.
     */
    public final CloseReason toCloseReason(int reason, int socketCode, String message) {
        CloseReason closeReason;
        if (reason == 2) {
            closeReason = new CloseReason(0, "Canceled");
            sink.status = 0;
        } else if (reason == 1) {
            closeReason = new CloseReason(0, message);
            sink.status = -1;
        } else if (reason == 5) {
            closeReason = new CloseReason(-2, message);
            sink.status = -2;
        } else if (reason == 4) {
            closeReason = new CloseReason(-3, message);
            sink.status = -3;
        } else {
            closeReason = new CloseReason(socketCode, message);
            sink.status = 3;
        }
        return closeReason;
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        Charset charset3;
        Charset charset2 = this.connection.charset;
        ResponseBody body = response.body;
        // A missing body or content type falls back to the connection's charset, which is also
        // given to mediaType.charset as its default.
        MediaType mediaType = body != null ? body.contentType() : null;
        if (mediaType != null) {
            charset3 = mediaType.charset(charset2);
        } else {
            charset3 = charset2;
        }
        this.charset = charset3;
        this.sink.charset = charset3;
        RequestLock lock = this.sink;
        // Flush messages queued before the socket was open
        synchronized (lock.pending) {
            for (Object pendingMessage : lock.pending) {
                lock.deliver(webSocket, pendingMessage);
            }
            // Queued messages go out in order before socket is published and the queue is emptied,
            // all while pending is locked.
            lock.socket = webSocket;
            lock.pending.clear();
        }
        // HeartbeatTask needs status 1 before it pings or checks; it is set only after the queue
        // has been flushed.
        this.sink.status = 1;
        RequestBuilder openedConnection = this.connection;
        t_2 executors = (t_2) openedConnection.config.executors;
        BackAction openInfo = new BackAction(openedConnection, response, executors);
        CompositeCallback listener = openedConnection.listener;
        if (listener != null) {
            ((Executor) executors.b).execute(new DispatchTask(this, listener, openInfo, 20));
        }
        RequestBuilder requestBuilderFirstTimeout = this.connection;
        // A timeout of 0 or less turns that heartbeat off: no start time is recorded and nothing
        // is scheduled.
        if (requestBuilderFirstTimeout.firstTimeout > 0) {
            requestBuilderFirstTimeout.firstStart = RequestBuilder.nowSeconds();
            this.connection.scheduleFirstTimeout();
        }
        RequestBuilder requestBuilderSecondTimeout = this.connection;
        if (requestBuilderSecondTimeout.secondTimeout > 0) {
            requestBuilderSecondTimeout.secondStart = RequestBuilder.nowSeconds();
            this.connection.scheduleSecondTimeout();
        }
    }

    @Override
    public final void onClosing(WebSocket webSocket, int reason, String message) {
        // Status 3 marks the sink as closing; the CallbackRunnable scheduled 10 seconds later
        // receives the reason and message.
        this.sink.status = 3;
        DispatchingCallback scheduler = ((t_2) this.connection.config.executors).K();
        ((ScheduledThreadPoolExecutor) scheduler.target).schedule(new CallbackRunnable(this, reason, message, 7), 10, TimeUnit.SECONDS);
    }

    @Override
    public final void onClosed(WebSocket webSocket, int reason, String message) {
        // Passing 3 reaches the default branch of toCloseReason, so the server's close code is
        // kept and the status becomes 3.
        finish(3, reason, message);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
        RequestBuilder connection = this.connection;
        AsyncEvent config = connection.config;
        Throwable error;
        // Throwables that are not IOExceptions are wrapped, so the classification below only deals
        // with IOException types. A wrapped RuntimeException falls to reason 1 unless its message
        // is "Canceled".
        if (throwable instanceof IOException) {
            error = (IOException) throwable;
        } else {
            error = new IOException(throwable.getMessage(), throwable);
        }
        // 4: timeout, 5: host unreachable, 2: canceled or socket closed, 1: other failure
        int reason;
        if (error instanceof SocketTimeoutException) {
            reason = 4;
        } else if (!(error instanceof UnknownHostException) && !(error instanceof ConnectException)) {
            String message = error.getMessage();
            // For example, a SocketException with message "Socket closed" yields 2, while a null
            // message always yields 1.
            reason = message != null && ("Canceled".equals(message) || error instanceof SocketException
                    && (message.startsWith("Socket operation on nonsocket") || "Socket closed".equals(message))) ? 2 : 1;
        } else {
            reason = 5;
        }
        // finish receives the original throwable's message, not the wrapper's, and runs before the
        // failure listener is told.
        finish(reason, 0, throwable.getMessage());
        EventCallback failureListener = connection.pendingRetry;
        // With no pendingRetry listener, the failure surfaces as a WebSocketException thrown on
        // the calling thread after finish has already run.
        if (failureListener == null) {
            throw new WebSocketException("WebSockt \u8fde\u63a5\u5f02\u5e38: " + connection.url, throwable);
        }
        ((Executor) ((t_2) config.executors).b).execute(new DispatchTask(this, failureListener, (Exception) throwable, 19));
    }
}
