package app.state4;

import app.flowcore.FlowUtils;
import app.flowcore.MutableStateFlow;

/**
 * The flag starts as FALSE, never null. The value starts as null.
 */
public final class FlagStateHolder {
    public final MutableStateFlow flag = FlowUtils.mutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow value = FlowUtils.mutableStateFlow(null);
}
