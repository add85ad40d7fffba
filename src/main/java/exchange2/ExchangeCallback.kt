/*
 * Routes one ExchangeForm callback value to a fragment event chosen by kind. The value is cast to
 * the type that kind expects, so a value of the wrong type throws.
 */
package exchange2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData

class ExchangeCallback(private val fragment: BuySellFragment, private val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.sendEvent(AmountSellChangedEvent(value as String))
            1 -> fragment.sendEvent(AmountReceiveChangedEvent(value as String))
            2 -> fragment.sendEvent(CurrencySelectedEvent(value as Currency.Fiat))
            3 -> fragment.sendEvent(CryptoCurrencySelectedEvent(value as Currency.Crypto))
            else -> {
                // This clears the button flag before the event is sent, so ExchangeForm gets
                // buttonIsActive false until new options arrive.
                fragment.loading.value = false
                fragment.sendEvent(PaymentSelectedEvent(value as ExchangePaymentData))
            }
        }
    }
}
