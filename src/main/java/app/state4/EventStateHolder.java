/*
 * Analytics holder that keeps a shared event stream, reachable under two field names, along with a
 * plain list and a nullable state flow.
 */
package app.state4;

import app.contracts.Analytics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

public final class EventStateHolder implements Analytics {
    /**
     * Replay of 1 keeps the latest event for new subscribers. With no extra buffer and SUSPEND
     * overflow, emit waits while a subscriber has not yet taken the previous event.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    /** The events under the name the currency list's forwarder (ListEmitForwarder) emits into. */
    public final MutableSharedFlow flow = events;
    public final ArrayList list = new ArrayList();
    /**
     * Starts at null until something sets a value.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
