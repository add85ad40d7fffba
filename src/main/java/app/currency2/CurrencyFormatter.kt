/*
 * Turns Double amounts into display strings for crypto and fiat currencies, plus percents and
 * grouped integers. Every amount path ends in formatDecimal, which rounds to the currency's
 * minorUnit with BigDecimal and then prints through a grouped DecimalFormat pattern. The outer
 * methods choose the crypto or fiat branch from the sealed Currency type, then append the code,
 * place the symbol or prefix a sign. The object holds no state, and each call builds its own
 * formatter.
 */
package app.currency2

import android.icu.text.DecimalFormatSymbols
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.currency.CurrencyDirection
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

object CurrencyFormatter {

    /**
     * Crypto amounts get their uppercased code even here, since only fiat has a symbol path. The
     * fiat branch prints only the magnitude, while the crypto branch keeps the minus sign.
     */
    @JvmStatic
    fun formatWithSymbol(amount: Double, currency: Currency): String {
        return when (currency) {
            is Currency.Crypto -> formatCryptoWithCode(currency, amount, true)
            is Currency.Fiat -> formatFiatWithSymbol(currency, amount)
        }
    }

    /**
     * Both branches round half up, so 2.345 fiat with minorUnit 2 gives "2.35 USD" for code "usd".
     */
    fun formatWithCode(amount: Double, currency: Currency): String {
        return when (currency) {
            is Currency.Crypto -> formatCryptoWithCode(currency, amount, true)
            is Currency.Fiat -> formatFiatWithCode(currency, amount)
        }
    }

    fun formatCryptoWithCode(
        crypto: Currency.Crypto,
        amount: Double,
        roundHalfUp: Boolean
    ): String {
        // Example: 0.5 with minorUnit 8 and code "btc" prints "0.50" (two fixed decimals, trailing
        // optional ones dropped), giving "0.50 BTC".
        val formattedBase = formatCrypto(crypto, amount, roundHalfUp)
        val code = crypto.code.value.uppercase()
        return "$formattedBase $code"
    }

    fun formatFiatWithCode(
        fiat: Currency.Fiat,
        amount: Double
    ): String {
        val formattedBase = formatFiat(fiat, amount, roundHalfUp = true)
        val code = fiat.code.value.uppercase()
        return "$formattedBase $code"
    }

    fun formatFiatWithSymbol(
        fiat: Currency.Fiat,
        amount: Double
    ): String {
        val symbol = fiat.symbol
        // abs keeps the minus sign from landing between symbol and digits; signed output goes
        // through formatSignedAmount instead.
        val formattedBase = formatFiat(fiat, abs(amount), roundHalfUp = true)
        return when (fiat.direction) {
            CurrencyDirection.LTR -> "\u202D${symbol}$formattedBase"
            CurrencyDirection.RTL -> "$formattedBase$symbol"
        }
    }

    /** [formatCurrency] under the name the buy/sell screen calls it by. */
    fun format(currency: Currency, amount: Double, roundHalfUp: Boolean): String = formatCurrency(currency, amount, roundHalfUp)

    /** [amount] with [currency]'s code (the order screen's limit messages). */
    fun format(amount: Double, currency: Currency): String = formatWithCode(amount, currency)

    /**
     * Returns only the number, with no code or symbol, and the caller chooses half-up or
     * truncating rounding.
     */
    fun formatCurrency(
        currency: Currency,
        amount: Double,
        roundHalfUp: Boolean
    ): String {
        return when (currency) {
            is Currency.Crypto -> formatCrypto(currency, amount, roundHalfUp)
            is Currency.Fiat -> formatFiat(currency, amount, roundHalfUp)
        }
    }

    fun formatSignedAmount(
        currency: Currency,
        amount: Double,
        positiveSign: Boolean
    ): String {
        // The sign carries its own trailing space; zero gets "+ " only when positiveSign is set,
        // otherwise nothing.
        val sign = when {
            amount > 0 -> "+ "
            amount < 0 -> "- "
            positiveSign -> "+ "
            else -> ""
        }
        val absAmount = abs(amount)
        val formatted = formatWithSymbol(absAmount, currency)
        return "$sign$formatted"
    }

    fun formatPositiveAmount(value: Double, currency: Currency): String {
        // The plus has no space after it, unlike formatSignedAmount, and the value is passed
        // through unchanged.
        return "+${formatWithCode(value, currency)}"
    }

    fun formatFiat(
        fiat: Currency.Fiat,
        amount: Double,
        roundHalfUp: Boolean
    ): String {
        // The currency's minorUnit becomes the rounding scale and the maximum number of printed
        // decimals.
        val scale = fiat.minorUnit
        return formatDecimal(amount, scale, roundHalfUp)
    }

    fun formatCrypto(
        crypto: Currency.Crypto,
        amount: Double,
        roundHalfUp: Boolean
    ): String {
        val scale = crypto.minorUnit
        return formatDecimal(amount, scale, roundHalfUp)
    }

    /** The trading pairs' form: [amount] with [scale] decimals. */
    fun format(amount: Double, scale: Int, roundHalfUp: Boolean): String = formatDecimal(amount, scale, roundHalfUp)

    /**
     * Rounds to scale, then prints at least two decimals and at most max(2, scale). Example:
     * 1234.5678, scale 3, truncating: setScale gives 1234.567, pattern "#,##0.00#", result
     * "1,234.567". With scale 0, 1234.6 half up becomes 1235 and still prints "1,235.00".
     */
    fun formatDecimal(
        amount: Double,
        scale: Int,
        roundHalfUp: Boolean
    ): String {
        val roundingMode = if (roundHalfUp) RoundingMode.HALF_UP else RoundingMode.DOWN

        // valueOf goes through the double's shortest decimal string, so 0.1 becomes exactly 0.1
        // rather than its long binary expansion, and rounding acts on the digits a user would
        // expect.
        var bigDecimal = BigDecimal.valueOf(amount)
        bigDecimal = bigDecimal.setScale(scale, roundingMode)

        // Scale 8 gives "#,##0.00######". Because the maximum fraction digits never fall below
        // scale, the formatter does not round again after setScale.
        val extraDecimals = maxOf(0, scale - 2)
        val decimalPattern = "#".repeat(extraDecimals)
        val pattern = "#,##0.00" + decimalPattern

        // DecimalFormat built from a pattern uses the default locale's grouping and decimal
        // symbols.
        val formatter = DecimalFormat(pattern).apply {
            this.roundingMode = roundingMode
        }

        return formatter.format(bigDecimal)
    }

    /**
     * Always prints the magnitude and truncates. With decimals, 3.999 gives "3.99 %". Without,
     * trailing zero decimals are dropped, so 3.0 gives "3 %".
     */
    fun formatPercent(amount: Double, withDecimals: Boolean): String {
        val pattern = if (withDecimals) {
            "#,##0.00"
        } else {
            "#,###.##"
        }
        val formatter = DecimalFormat(pattern).apply {
            roundingMode = RoundingMode.DOWN
        }
        return formatter.format(kotlin.math.abs(amount)).plus(" %")
    }

    fun formatGrouped(value: Long): String {
        // Groups thousands with the default locale's separator, e.g. 1234567 becomes "1,234,567"
        // where the separator is a comma.
        return DecimalFormat("#,###").format(value)
    }

    /** An amount with its currency's code (the buy review's crypto amounts). */
    fun formatCryptoAmount(amount: Double, currency: Currency): String = formatWithCode(amount, currency)

    /** An amount with its currency's symbol (the buy review's amount paid). */
    fun formatWithCurrency(currency: Currency, amount: Double): String? = formatWithSymbol(amount, currency)

    /**
     * Removes the separator plus "00" only at the very end, so "1,250.00" becomes "1,250" while
     * "1,250.50" is left unchanged.
     */
    fun stripZeroDecimals(formatted: String): String {
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator
        val zeroSuffix = "$separator${"00"}"
        return formatted.removeSuffix(zeroSuffix)
    }
}

/** The dashboard's call form of [CurrencyFormatter.formatFiatWithSymbol]. */
fun toFormattedFiatWithSymbol(fiat: Currency.Fiat, amount: Double): String =
    CurrencyFormatter.formatFiatWithSymbol(fiat, amount)

/** The dashboard's call form of [CurrencyFormatter.formatSignedAmount] for a fiat amount. */
fun toSignedFormattedFiat(fiat: Currency.Fiat, amount: Double, positiveSign: Boolean): String =
    CurrencyFormatter.formatSignedAmount(fiat, amount, positiveSign)

/**
 * A percentage with its sign in front, as [CurrencyFormatter.formatSignedAmount] signs amounts:
 * "+ 1.5 %", "- 2 %"; zero gets "+ " only when [positiveSign] is set.
 */
fun Double.toSignedPercentFormatted(positiveSign: Boolean): String {
    val sign = when {
        this > 0 -> "+ "
        this < 0 -> "- "
        positiveSign -> "+ "
        else -> ""
    }
    // formatPercent drops the sign, so it appears only once: -2.0 gives "- 2.00 %".
    return sign + CurrencyFormatter.formatPercent(this, true)
}
