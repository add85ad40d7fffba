/*
 * Mutable holder of two lists, handlers and interceptors, with an enabled flag that starts true.
 */
package app.http.client;

import java.util.ArrayList;

public final class HandlerList {
    public final ArrayList handlers = new ArrayList();
    public final ArrayList interceptors = new ArrayList();
    public boolean enabled = true;

}
