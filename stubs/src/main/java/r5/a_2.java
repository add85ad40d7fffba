/*
 * Stand-in for the WebSocket library that SocketManager opens the events socket with: the headers
 * of the upgrade request, in the order they were added (name to value entries).
 */
package r5;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    /** Map.Entry items; an entry with a null value is left off the request. */
    @SuppressWarnings("rawtypes")
    public final List a = new ArrayList();
}
