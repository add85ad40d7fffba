package app.state4;

import app.flowcore.FlowUtils;
import app.flowcore.MutableStateFlow;

/**
 * Starts as null; readers must handle null until it is first set.
 */
public final class NullableStateHolderB {
    public final MutableStateFlow state = FlowUtils.mutableStateFlow(null);
}
