/*
 * Stand-in for the WebSocket library that SocketManager opens the events socket with: one of the
 * two kinds of extension the library looks up with ServiceLoader. This stand-in supports none, and
 * SocketManager refuses to start when one is registered.
 */
package s5;

public interface a_2 {
}
