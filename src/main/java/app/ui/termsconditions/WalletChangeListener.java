package app.ui.termsconditions;

import com.jalronex.domain.entities.data.wallet.FiatWalletId;

/**
 * Listens for fiat wallet changes.
 */
public interface WalletChangeListener {

    /**
     * Called when the fiat wallet changes.
     * @param id The id of new fiat wallet.
     */
    void onFiatWalletChanged(FiatWalletId id,
                             boolean isDefaultCurrencyVisible,
                             boolean isIosByDefaultCurrencySelected);
}
