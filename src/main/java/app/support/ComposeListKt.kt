/*
 * Converts locale-formatted number text to a Double by dropping grouping separators and turning
 * the decimal separator into a dot; text that is blank or that Kotlin cannot parse yields 0.0.
 */
package app.support

import java.text.DecimalFormatSymbols
import kotlin.text.isBlank

/**
 * Grouping characters are removed before the decimal swap. With '.' for grouping and ',' for
 * decimals, "1.234,5" becomes "1234,5" and then "1234.5".
 */
fun String.parseLocalizedDouble(formatSymbols: DecimalFormatSymbols): Double {
    val group = formatSymbols.groupingSeparator
    val decimal = formatSymbols.decimalSeparator
    val normalized = buildString {
        for (char in this@parseLocalizedDouble) {
            if (char != group) {
                append(char)
            }
        }
    }.replace(decimal, '.')
    if (!normalized.isBlank()) {
        normalized.toDoubleOrNull()?.let { return it }
    }
    return 0.0
}

/**
 * Uses the symbols of the default format locale.
 */
fun parseDouble(value: String): Double = value.parseLocalizedDouble(DecimalFormatSymbols())

/** The receiver form of [parseDouble]. */
@JvmName("parseDoubleOf")
fun String.parseDouble(): Double = parseDouble(this)
