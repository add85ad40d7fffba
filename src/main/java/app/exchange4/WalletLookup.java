/*
 * Finds the wallet whose currency matches a target currency and wraps its balance and currency in
 * an ExchangeMarketOrderData.Wallet.
 */
package app.exchange4;

import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData;
import com.jalronex.domain.entities.data.wallet.WalletData;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class WalletLookup {

    /**
     * Stops at the first match in list order. An empty list or no match throws
     * NoSuchElementException, and a null list throws NullPointerException.
     */
    public static final ExchangeMarketOrderData.Wallet findWallet(List<WalletData> list, Currency to) {
        for (WalletData walletData : list) {
            if (walletData.getCurrency().isSame(to)) {
                Currency.Crypto currency = walletData.getCurrency();
                double balance = walletData.getBalance();
                return new ExchangeMarketOrderData.Wallet(balance, currency);
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
