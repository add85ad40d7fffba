package app.amount

/**
 * The number in an amount field's text: spaces (grouping) are dropped and a decimal comma reads as a
 * point; text that is no number (an empty field, a lone separator) reads as 0.
 */
fun parseAmount(text: String): Double =
    text.replace(" ", "").replace('\u00A0'.toString(), "").replace(',', '.').toDoubleOrNull() ?: 0.0

/** [parseAmount] in the receiver form the swap screen calls it in. */
@JvmName("parseAmountOf")
fun String.parseAmount(): Double = parseAmount(this)
