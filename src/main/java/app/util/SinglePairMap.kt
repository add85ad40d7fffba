package app.util

/**
 * An outlined helper of the app: a map of one pair.
 */
object SinglePairMap {
    /**
     * A map holding the one pair key to value.
     */
    @JvmStatic
    fun <K, V> of(key: K, value: V): Map<K, V> = mapOf(key to value)
}
