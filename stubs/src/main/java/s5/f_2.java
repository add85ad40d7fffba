/*
 * Stand-in for the WebSocket library that SocketManager opens the events socket with: the error
 * for a request the library cannot make (no URL, or one that is not http(s) or ws(s)).
 */
package s5;

public final class f_2 extends RuntimeException {
    public f_2(String message) {
        super(message);
    }
}
