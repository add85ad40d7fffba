package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The flag starts as FALSE, never null. The value starts as null.
 */
public final class FlagStateHolder {
    public final MutableStateFlow flag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow value = StateFlowKt.MutableStateFlow(null);
    /** Whether the profile may use the euro products, null until the backend has answered. */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

    /** The fiat wallets by uuid, as the fiat wallet repository caches them (the value). */
    public MutableStateFlow getWalletsByUuid() {
        return value;
    }
}
