/*
 * Callback that receives a single Currency value through accept.
 */
package app.currency;

import com.jalronex.domain.entities.data.currency.Currency;

public interface CurrencyListener {
    void accept(Currency currency);
}
