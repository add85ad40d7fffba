/*
 * Callback contract notified when a fiat currency is picked for a wallet and when wallet data
 * changes.
 */
package app.melrizo;

import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.wallet.FiatWalletId;
import com.jalronex.domain.entities.data.wallet.WalletData;

public interface WalletListener {

    void onWalletCurrencySelected(FiatWalletId id, Currency.Fiat fiat);

    void onWalletUpdated(WalletData walletData);
}
