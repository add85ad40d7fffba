package checkout.policy

/** String helpers that the optimiser moved out of their callers. */
object HashUtils {

    /** [text] built in a builder of the given [capacity], as generated toString methods do. */
    @JvmStatic
    fun hash(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    /** Adds [value]'s hash to [hash] and multiplies by [factor], one step of a generated hashCode. */
    @JvmStatic
    fun combine(value: Any, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    /** Adds [value]'s hash to [hash] and multiplies by [factor]. */
    @JvmStatic
    fun hashBoolean(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor

    /** The end of a generated toString: [first], [label], [second], [end]. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, first: Boolean, label: String, second: Boolean, end: String): String =
        builder.append(first).append(label).append(second).append(end).toString()

    /** [hash] under the name ApiLookup calls it by: [text] built in a builder of the given [capacity]. */
    @JvmStatic
    fun transform(capacity: Int, text: String): String = hash(capacity, text)
}
