/*
 * Holds one text state flow that starts as the empty string, not null.
 */
package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TextStateHolder {
    public final MutableStateFlow text = StateFlowKt.MutableStateFlow("");
}
