/*
 * Looks up a currency's balance in a wallet list for a market order.
 */
package app.exchange7;

import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData;
import com.jalronex.domain.entities.data.wallet.WalletData;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class WalletsKt {
    /**
     * Returns the first WalletData whose currency isSame as the given one, repackaged with its
     * balance as an order Wallet. An empty list or no match throws NoSuchElementException, and an
     * element that is not WalletData throws ClassCastException.
     */
    public static final ExchangeMarketOrderData.Wallet findWallet(List list, Currency currency) {
        for (Object next : list) {
            if (((WalletData) next).getCurrency().isSame(currency)) {
                WalletData walletData = (WalletData) next;
                return new ExchangeMarketOrderData.Wallet(walletData.getBalance(), walletData.getCurrency());
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
