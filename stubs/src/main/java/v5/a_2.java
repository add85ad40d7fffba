/*
 * Stand-in for the STOMP client that SocketManager speaks over the events socket (no registry here
 * serves it): one header of a frame, name and value.
 */
package v5;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
