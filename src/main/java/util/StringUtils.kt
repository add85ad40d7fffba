package util

/**
 * Outlined string helpers of the app.
 */
object StringUtils {
    /** [first] followed by [second], as "first + second" would give. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** [extension] appended to [base], which keeps its trailing slash. */
    @JvmStatic
    fun appendPath(base: String, extension: String): String = base + extension

    /** [value] and then [end] appended to [builder], as a generated toString ends. */
    @JvmStatic
    fun finishBoolean(builder: StringBuilder, value: Boolean, end: Char): String =
        builder.append(value).append(end).toString()

    /** The running hash [hash] combined with [value], as a generated hashCode does: (hash + value) * [factor]. */
    @JvmStatic
    fun combineHash(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor

    /** The running hash [hash] combined with the hash of [value]: (hash + value.hashCode()) * [factor]. */
    @JvmStatic
    fun combineLong(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor

    /** The running hash [hash] combined with the hash of [value]: (hash + value.hashCode()) * [factor]. */
    @JvmStatic
    fun combineBoolean(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor

    /** The running hash [hash] combined with the hash of [value]: (hash + value.hashCode()) * [factor]. */
    @JvmStatic
    fun combineHash(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor

    /** The running hash [hash] combined with [value]: (hash + value) * [factor], as combineHash. */
    @JvmStatic
    fun combine(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor

    /** The running hash [hash] combined with [value]: (hash + value) * [factor], as combineHash. */
    @JvmStatic
    fun hashInt(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor

    /** The running hash [hash] combined with the hash of [value]: (hash + value.hashCode()) * [factor]. */
    @JvmStatic
    fun hashFloat(hash: Int, value: Float, factor: Int): Int = (hash + value.hashCode()) * factor

    /** The running hash [hash] combined with the hash of [value]: (hash + value.hashCode()) * [factor]. */
    @JvmStatic
    fun hashBoolean(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor

    /** [value] and then [end] appended to [builder], as finishBoolean. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Boolean, end: Char): String = finishBoolean(builder, value, end)

    /** A generated toString of two ints: [prefix] first [middle] second [end]. */
    @JvmStatic
    fun formatInts(first: Int, second: Int, prefix: String, middle: String, end: String): String =
        prefix + first + middle + second + end
}

/** The string with its first character in title case ("anna" gives "Anna"); the rest is kept. */
fun String.capitalized(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(java.util.Locale.ROOT) else it.toString() }
