package app.support2

import app.currency2.CurrencyFormatter
import com.jalronex.domain.entities.data.currency.Currency

/** [amount] already in this (reference) fiat currency, with its symbol, as the converted value is shown. */
fun Currency.Fiat.formatConvertedAmount(amount: Double): String = CurrencyFormatter.formatFiatWithSymbol(this, amount)
