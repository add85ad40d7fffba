package app.storage

/** A store of values by key; each value is written and read as the type given with it. */
interface KeyValueStorage {
    /** The value stored under [key], or null when there is none. */
    fun <T : Any> get(key: String, type: Class<T>): T?

    fun <T : Any> put(key: String, type: Class<T>, value: T)
}
