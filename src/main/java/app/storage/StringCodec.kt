package app.storage

/** Turns the values that a storage keeps into strings and back. */
interface StringCodec {
    fun <T> encode(type: Class<T>, value: T): String

    /** Returns null where [source] cannot be read as a [type]. */
    fun <T : Any> decode(source: String, type: Class<T>): T?
}
