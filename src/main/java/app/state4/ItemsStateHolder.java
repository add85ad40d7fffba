package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The initial value is the shared empty list, not null.
 */
public final class ItemsStateHolder {
    public final MutableStateFlow items = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
}
