package app.state4;

import app.flowcore.FlowUtils;
import app.flowcore.MutableStateFlow;

/**
 * Both states start as null and are set independently.
 */
public final class PairStateHolder {
    public final MutableStateFlow firstState = FlowUtils.mutableStateFlow(null);
    public final MutableStateFlow secondState = FlowUtils.mutableStateFlow(null);
}
