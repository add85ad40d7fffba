/*
 * Four shared named states built on NamedState. Each passes a display name and the number 4 to the
 * constructor. Because the constructor is public, more instances can be made.
 */
package connection;

import app.state.NamedState;

public final class ConnectionState extends NamedState {
    public ConnectionState(String name, int ordinal) {
        super(name, ordinal);
    }

    public static final ConnectionState CONNECTED = new ConnectionState("Connected", 4);

    public static final ConnectionState DISCONNECTED = new ConnectionState("Disconnected", 4);

    public static final ConnectionState RECONNECTED = new ConnectionState("Reconnected", 4);

    public static final ConnectionState RECONNECTING = new ConnectionState("Reconnecting", 4);
}
