package app.format

/**
 * The end of a generated toString (the menu state's): the last two boolean fields and the
 * closing text.
 */
object TextBuilders {

    /** Appends [first], [label], [second] and [end] to [builder] and returns the whole text. */
    @JvmStatic
    fun finishWithBooleanPair(builder: StringBuilder, first: Boolean, label: String, second: Boolean, end: String): String =
        builder.append(first).append(label).append(second).append(end).toString()
}

/** [amount] with [scale] decimals ([roundHalfUp] or down), as the swap screen shows a balance. */
fun formatAmount(amount: Double, scale: Int, roundHalfUp: Boolean): String =
    app.currency2.CurrencyFormatter.formatDecimal(amount, scale, roundHalfUp)
