package app.textfield.format

import java.text.DecimalFormatSymbols

/**
 * Formatter enforcing a maximum number of decimal digits on a numeric input string,
 * using the locale's decimal separator.
 */

class DecimalLimitFormatter(private val decimalPlaces: Int) {

    /**
     * Fixed from the default locale when the formatter is built.
     */
    private val decimalSeparator = DecimalFormatSymbols().decimalSeparator

    /**
     * Keeps only the digits of the integer and fractional parts, strips the leading zeros of the
     * integer part and limits the fractional part to [decimalPlaces] digits.
     *
     * A decimal separator without fractional digits is kept.
     *
     * @param text The raw input text.
     * @return The formatted text.
     */
    fun formatDecimal(text: String): String {
        // Only the first two parts are read, so anything after a second separator is dropped:
        // "1.2.3" becomes "1.2".
        val parts = text.split(decimalSeparator)
        val rawIntegerPart = parts.getOrElse(0) { "" }
        val cleanIntegerPart = rawIntegerPart.filter { it.isDigit() }
        val finalIntegerPart = if (cleanIntegerPart.isNotEmpty()) {
            // Leading zeros are dropped, but at least one digit is kept
            var leadingZeros = 0
            // Stops before the last digit: "000" gives "0" and "007" gives "7".
            while (leadingZeros < cleanIntegerPart.length - 1 && cleanIntegerPart[leadingZeros] == '0') {
                leadingZeros++
            }
            cleanIntegerPart.drop(leadingZeros)
        } else {
            // An empty integer part stays empty, so ".5" stays ".5".
            cleanIntegerPart
        }
        // With zero places the separator and the fraction are dropped entirely: "12.5" becomes
        // "12".
        if (decimalPlaces == 0) return finalIntegerPart

        val rawDecimalPart = parts.getOrElse(1) { "" }
        val cleanedDecimalPart = rawDecimalPart.filter { it.isDigit() }

        // Truncates rather than rounds. With 2 places, "3.14159" becomes "3.14".
        val truncatedDecimalPart = if (cleanedDecimalPart.length > decimalPlaces) {
            cleanedDecimalPart.take(decimalPlaces)
        } else {
            cleanedDecimalPart
        }

        return buildString {
            append(finalIntegerPart)
            if (truncatedDecimalPart.isNotEmpty()) {
                append(decimalSeparator)
                append(truncatedDecimalPart)
            } else if (text.contains(decimalSeparator)) {
                append(decimalSeparator)
            }
        }
    }

    /** The input callbacks' name for [formatDecimal]. */
    fun format(text: String): String = formatDecimal(text)
}
