package app.state4;

import app.coroutines.Continuation;
import app.coroutines2.CoroutineSingletons;
import app.flowcore.FlowUtils;
import app.flowcore.MutableEventFlow;
import app.flowcore.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The latest published list is read back from the replay cache of events.
 */
public final class ListEventHolder {
    public final MutableStateFlow selectionState = FlowUtils.mutableStateFlow(null);
    public final MutableStateFlow loadingState = FlowUtils.mutableStateFlow(null);
    public final MutableEventFlow events;

    public ListEventHolder() {
        new ArrayList<>();
        events = FlowUtils.mutableSharedFlow(1, 0, null, 6);
    }

    public final List currentList() {
        // Returns an empty list when nothing has been replayed yet or when the replayed entry is
        // null.
        List list = (List) CollectionsKt.firstOrNull(events.getReplayCache());
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final Object publish(List list, Continuation continuation) {
        Object emit = events.emit(list, continuation);
        // The suspension marker is passed up unchanged so the caller suspends. Otherwise the
        // result of emit is replaced by Unit.
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
