package app.exchange8

import app.currency2.CurrencyFormatter
import kotlin.jvm.internal.Ref

/** Sets the target crypto currency, the formatted fiat amount and the rate */
internal class CryptoAmountUpdateLambda(private val code: String, private val decimals: Int, private val amount: Double, private val valueRef: Ref.IntRef) : Function1<Any, Any> {
    /**
     * The fiat amount always uses six decimals, whatever decimals the crypto currency has.
     */
    override fun invoke(p: Any): Any = (p as ExchangeState).copy(
        cryptoCurrencyTo = CryptoCurrencyData(systemCode=code, decimals=decimals),
        fiatAmountFrom = CurrencyFormatter.formatDecimal(amount, 6, false),
        rate = valueRef.element
    )
}
