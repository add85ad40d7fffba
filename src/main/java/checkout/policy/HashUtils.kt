package checkout.policy

/** String helpers that the optimiser moved out of their callers. */
object HashUtils {

    /** [text] built in a builder of the given [capacity], as generated toString methods do. */
    @JvmStatic
    fun hash(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    /** Adds [value]'s hash to [hash] and multiplies by [factor], one step of a generated hashCode. */
    @JvmStatic
    fun combine(value: Any, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}
