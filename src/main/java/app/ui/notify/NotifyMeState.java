/*
 * Holder for one ScreenState value passed in at construction.
 */
package app.ui.notify;

import app.state2.ScreenState;

public final class NotifyMeState {
    public final ScreenState state;

    public NotifyMeState(ScreenState state) {
        this.state = state;
    }
}
