/*
 * Unchecked exception for WebSocket failures, with an optional cause; WebSocketListener throws it
 * when a failure has no listener.
 */
package app.http2;

public final class WebSocketException extends RuntimeException {

    private static final long serialVersionUID = 8223484833265657324L;

    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }

}
