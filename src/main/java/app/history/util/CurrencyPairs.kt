package app.history.util

import com.jalronex.domain.entities.data.currency.Currency

/**
 * Order matters: the receiver's systemCode comes first, so a.toPairCode(b) and b.toPairCode(a)
 * give different strings.
 */
fun Currency.toPairCode(currency: Currency): String {
    return "${this.systemCode}->${currency.systemCode}"
}

/** [toPairCode] in the form the compiled callers use: `CurrencyPairs.toPairCode(from, to)`. */
object CurrencyPairs {
    @JvmStatic
    fun toPairCode(from: Currency, to: Currency): String = from.toPairCode(to)
}
