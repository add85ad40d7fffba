/*
 * Holds a single state flow that starts at null, so readers must handle null before the first
 * value is set.
 */
package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class NullableStateHolder {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
