package app.currency2

import com.jalronex.domain.entities.data.currency.Currency

/*
 * CurrencyFormatter in the call forms that the fiat wallet and exchange screens use.
 */

/** [amount] in this currency's minor units, rounded half up; [trimZeros] drops a zero fraction. */
fun Currency.formatCurrency(amount: Double, trimZeros: Boolean = false): String =
    CurrencyFormatter.formatCurrency(this, amount, true).let { if (trimZeros) CurrencyFormatter.stripZeroDecimals(it) else it }

/** [amount] in this fiat currency's minor units, rounded half up; [trimZeros] drops a zero fraction. */
fun Currency.Fiat.formatFiat(amount: Double, trimZeros: Boolean = false): String =
    CurrencyFormatter.formatFiat(this, amount, true).let { if (trimZeros) CurrencyFormatter.stripZeroDecimals(it) else it }

/** This amount in [currency]: a fiat amount with its symbol, a crypto amount with its code. */
fun Double.formatWithSymbol(currency: Currency): String = CurrencyFormatter.formatWithSymbol(this, currency)

/** This amount in [currency] with the currency's code. */
fun Double.formatWithCode(currency: Currency): String = CurrencyFormatter.formatWithCode(this, currency)

/** [amount] in this fiat currency with its code. */
fun Currency.Fiat.formatFiatWithCode(amount: Double): String = CurrencyFormatter.formatFiatWithCode(this, amount)

/** This amount with [scale] decimals, rounded half up when [roundHalfUp]. */
fun Double.formatAmount(scale: Int, roundHalfUp: Boolean): String = CurrencyFormatter.formatDecimal(this, scale, roundHalfUp)

/** A percent with its sign ("+ 1.25 %", "- 0.50 %"); a positive one gets its plus only when [showPlusSign]. */
fun formatSignedPercent(decimalValue: Double, showPlusSign: Boolean): String {
    val sign = when {
        decimalValue < 0 -> "- "
        decimalValue > 0 && showPlusSign -> "+ "
        else -> ""
    }
    return sign + CurrencyFormatter.formatPercent(decimalValue, true)
}

/** The amount with its currency's code, as the limit messages show it. */
fun Double.formatAsCurrency(currency: Currency): String = CurrencyFormatter.formatWithCode(this, currency)
