package app.currency.format

import app.currency2.CurrencyFormatter
import com.jalronex.domain.entities.data.currency.Currency

/** [amount] in [currency]: a fiat amount with its symbol, a crypto amount with its code. */
fun formatWithSymbol(amount: Double, currency: Currency): String = CurrencyFormatter.formatWithSymbol(amount, currency)

/** [amount] in this currency with its code; a crypto amount rounds half up when [roundHalfUp]. */
fun Currency.formatWithCode(amount: Double, roundHalfUp: Boolean): String = when (this) {
    is Currency.Crypto -> CurrencyFormatter.formatCryptoWithCode(this, amount, roundHalfUp)
    is Currency.Fiat -> CurrencyFormatter.formatFiatWithCode(this, amount)
}
