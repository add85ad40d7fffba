package app.state4;

import app.flowcore.FlowUtils;
import app.flowcore.MutableStateFlow;

/**
 * Starts as an empty string rather than null.
 */
public final class TextStateHolder {
    public final MutableStateFlow text = FlowUtils.mutableStateFlow("");
}
