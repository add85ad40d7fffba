package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The initial value is the shared G_2.a instance, not null.
 */
public final class ItemsStateHolder {
    public final MutableStateFlow items = StateFlowKt.MutableStateFlow(kotlin.collections.G_2.a);
}
