/*
 * Holds list events in a shared flow whose replay slot also serves as the current list, plus two
 * nullable state flows. publish emits a list, and storeBalances is another way in to it.
 * currentList reads the latest published list back without suspending.
 */
package app.state4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ListEventHolder {
    public final MutableStateFlow selectionState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow loadingState = StateFlowKt.MutableStateFlow(null);
    /** The total balances, under the name the wallet repository's balance collector sets them by. */
    public final MutableStateFlow stateFlow = selectionState;
    public final MutableSharedFlow events;

    public ListEventHolder() {
        new ArrayList<>();
        // Replay 1 with SUSPEND overflow means each publish replaces the replayed list, and an
        // emit can suspend while a subscriber is still behind.
        events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    }

    public final List currentList() {
        // The replay cache holds at most one list. Before the first publish it is empty, so
        // firstOrNull gives null and the method returns the shared empty list instead.
        List list = (List) CollectionsKt.firstOrNull(events.getReplayCache());
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final Object publish(List list, Continuation continuation) {
        Object emit = events.emit(list, continuation);
        // If emit suspends, its COROUTINE_SUSPENDED marker has to be passed back so the caller
        // suspends too. Otherwise the emit has finished and Unit is returned.
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }

    /** [publish] as the wallet repository's balance collector stores a balance list. */
    public final Object storeBalances(List list, Continuation continuation) {
        return publish(list, continuation);
    }
}
