/*
 * Wraps one ScreenState so it can be passed on and kept as a callback.
 */
package app.order;

import app.state2.ScreenState;

public final class CallbackHolder {
    public final ScreenState callback;

    public CallbackHolder(ScreenState callback) {
        this.callback = callback;
    }
}
