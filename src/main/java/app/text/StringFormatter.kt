package app.text

/**
 * Builds the text of a one-number data class: prefix, the number, suffix.
 */
object StringFormatter {
    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** Joins two texts, as the country rows build "+" and the calling code. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
