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

    /** format under the names the Java models' toString call it (TabSelectedEvent, TitleItem, SumsubResultEvent). */
    @JvmStatic
    fun formatInt(value: Int, prefix: String, suffix: String): String = format(value, prefix, suffix)

    /** format as PinDotsState's toString calls it. */
    @JvmStatic
    fun concat(value: Int, prefix: String, suffix: String): String = format(value, prefix, suffix)

    @JvmStatic
    fun concatInt(value: Int, prefix: String, suffix: String): String = format(value, prefix, suffix)

    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = format(value, prefix, suffix)

    @JvmStatic
    fun joinInt(value: Int, prefix: String, suffix: String): String = format(value, prefix, suffix)

    /** The start of a toString with two numbers: prefix, first, middle, second, then the next field's label. */
    @JvmStatic
    fun beginWithTwoInts(first: Int, second: Int, prefix: String, middle: String, next: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(next)

    @JvmStatic
    fun buildWithInts(first: Int, second: Int, prefix: String, middle: String, next: String): StringBuilder =
        beginWithTwoInts(first, second, prefix, middle, next)

    /** [text] after [prefix], as the sell review writes its approximate amount ("≈ " and the amount). */
    @JvmStatic
    fun withPrefix(prefix: String, text: String): String = prefix + text

    /** The end of such a toString: the last number, then end. */
    @JvmStatic
    fun endWithInt(value: Int, end: String, builder: StringBuilder): String = builder.append(value).append(end).toString()
}
