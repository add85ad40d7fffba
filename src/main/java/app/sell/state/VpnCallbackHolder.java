package app.sell.state;

import app.state2.ScreenState;

/**
 * Wraps one ScreenState, set once in the constructor in a public final field.
 */
public final class VpnCallbackHolder {
    public final ScreenState callback;

    public VpnCallbackHolder(ScreenState callback) {
        this.callback = callback;
    }
}
