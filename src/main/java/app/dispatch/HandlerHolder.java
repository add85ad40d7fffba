/*
 * Wraps the Handler that DefaultSessionCreator passes to its session creation calls.
 */
package app.dispatch;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
