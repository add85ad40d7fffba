package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.jalronex.domain.entities.data.wallet.RpFiatWalletData;
import java.util.Map;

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

    /** The same wallets by uuid, under the name the wallets' store (FiatWalletsStoreCoroutine) reads. */
    @SuppressWarnings("unchecked")
    public MutableStateFlow<Map<String, RpFiatWalletData>> getFirst() {
        return value;
    }
}
