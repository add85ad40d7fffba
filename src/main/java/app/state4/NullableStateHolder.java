package app.state4;

import app.flowcore.FlowUtils;
import app.flowcore.MutableStateFlow;

/**
 * The state starts as null, so collectors must handle null until the first value is set.
 */
public final class NullableStateHolder {
    public final MutableStateFlow state = FlowUtils.mutableStateFlow(null);
}
