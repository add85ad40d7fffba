package app.state4;

import app.flowcore.FlowUtils;
import app.flowcore.MutableStateFlow;

/**
 * The initial value is the shared G_2.a instance, not null.
 */
public final class ItemsStateHolder {
    public final MutableStateFlow items = FlowUtils.mutableStateFlow(kotlin.collections.G_2.a);
}
