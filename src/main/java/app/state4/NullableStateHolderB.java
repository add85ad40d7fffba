/*
 * A single state flow initialised to null; consumers see null until a value is written.
 */
package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class NullableStateHolderB {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
