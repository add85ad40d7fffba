/*
 * Holds a state value and a signal object made at construction; close() emits Unit on that signal
 * and leaves the state untouched.
 */
package app.coroutines;

import A0.k_2;

import Eq.h_2;

import components.SignalChannels;

import kotlin.Unit;

public final class CloseableChannel implements w0.g_2 {
    public final k_2 state;
    public final h_2 closeSignal;

    public CloseableChannel(k_2 state) {
        this.state = state;
        this.closeSignal = SignalChannels.create(0, 7, null);
    }

    @Override
    public final void close() {
        this.closeSignal.g(Unit.INSTANCE);
    }
}
