package app.currency.format

import app.currency2.CurrencyFormatter
import com.jalronex.domain.entities.data.currency.Currency

/** [amount] in this fiat currency, with its symbol (the wallet picker's placeholder balance). */
fun Currency.Fiat.formatAmount(amount: Double): String = CurrencyFormatter.formatFiatWithSymbol(this, amount)
