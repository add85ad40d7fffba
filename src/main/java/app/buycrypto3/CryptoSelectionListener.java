/*
 * Callback pair through which a crypto picker reports the chosen Currency.Crypto or a dismissal.
 */
package app.buycrypto3;

import com.jalronex.domain.entities.data.currency.Currency;

public interface CryptoSelectionListener {
    void onCryptoSelected(Currency.Crypto crypto);

    void onDismiss();
}
