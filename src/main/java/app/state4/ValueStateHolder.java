/*
 * Holds a single untyped state flow whose value is null until first set.
 */
package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ValueStateHolder {
    public final MutableStateFlow value = StateFlowKt.MutableStateFlow(null);
}
