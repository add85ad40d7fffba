package app.state4;

import app.flowcore.FlowUtils;
import app.flowcore.MutableStateFlow;

/**
 * Starts as null; readers must handle null until it is first set.
 */
public final class ValueStateHolder {
    public final MutableStateFlow value = FlowUtils.mutableStateFlow(null);
}
