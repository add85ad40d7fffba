/*
 * Turns the wallet in a list whose currency matches the given one into an order Wallet that
 * carries its balance and crypto currency.
 */
package app.exchange;

import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData;
import com.jalronex.domain.entities.data.wallet.WalletData;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class WalletLookup
{
    /**
     * Scans in list order and returns at the first match, so later duplicates are ignored. An
     * empty list or no match throws NoSuchElementException, and any element that is not a
     * WalletData fails with ClassCastException when reached.
     */
    public static final ExchangeMarketOrderData.Wallet findWallet(final List list, final Currency currency) {
        for (final WalletData walletData : (List<WalletData>)list) {
            if (walletData.getCurrency().isSame(currency)) {
                final Currency.Crypto walletCurrency = walletData.getCurrency();
                final double balance = walletData.getBalance();
                return new ExchangeMarketOrderData.Wallet(balance, walletCurrency);
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
