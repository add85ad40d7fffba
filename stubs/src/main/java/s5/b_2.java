/*
 * Stand-in for the WebSocket library that SocketManager opens the events socket with: the other
 * kind of extension the library looks up with ServiceLoader (see a_2); none is supported.
 */
package s5;

public interface b_2 {
}
