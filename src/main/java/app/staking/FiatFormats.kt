package app.staking

import app.currency2.CurrencyFormatter
import app.enummap.StakingBaseViewModel
import app.keyboard.StringResource

/**
 * The fiat forms the staking screens show beside crypto amounts, in the user's default currency (an
 * empty text until it has arrived, like the base's own formatFiat): "€12.50" by default, "(€12.50)"
 * with [addBrackets], without the symbol when [showSymbol] is off or [withoutSign] is on, and without
 * decimals with [roundToInt].
 */
fun StakingBaseViewModel.formatFiat(
    amount: Double,
    addBrackets: Boolean = false,
    showSymbol: Boolean = true,
    withoutSign: Boolean = false,
    roundToInt: Boolean = false,
): String {
    val fiat = fiatCurrency ?: return ""
    val digits = if (roundToInt) 0 else fiat.minorUnit
    val number = CurrencyFormatter.formatDecimal(amount, digits, true)
    val text = when {
        !showSymbol || withoutSign -> number
        fiat.direction == com.jalronex.domain.enums.currency.CurrencyDirection.RTL -> "$number${fiat.symbol}"
        else -> "${fiat.symbol}$number"
    }
    return if (addBrackets) "($text)" else text
}

/** The period or processing-time text of a number of days ("1 day", "30 days"); see buildQuantityText. */
fun Int?.buildQuantityText(plusRequests: Boolean): StringResource = StakingBaseViewModel.buildQuantityText(this, plusRequests)

/** A yield as the staking screens show it, e.g. "4.5%"; see CurrencyFormatter.formatPercent. */
fun Double.formatPercent(withDecimals: Boolean): String = CurrencyFormatter.formatPercent(this, withDecimals)

/** The text of a number of days, as the confirm rows call it; the same as buildQuantityText. */
fun StakingBaseViewModel.Companion.formatDays(count: Int?, plusRequests: Boolean): StringResource =
    StakingBaseViewModel.buildQuantityText(count, plusRequests)
