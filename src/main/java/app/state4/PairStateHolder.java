/*
 * Two independent state flows, both starting at null and updated separately.
 */
package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PairStateHolder {
    public final MutableStateFlow firstState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow secondState = StateFlowKt.MutableStateFlow(null);
}
