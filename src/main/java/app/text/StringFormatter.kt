package app.text

/**
 * Builds the text of a one-number data class: prefix, the number, suffix.
 */
object StringFormatter {
    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
