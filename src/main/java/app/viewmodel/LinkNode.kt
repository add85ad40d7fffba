package app.viewmodel

/**
 * A list of observers, each registered under its own key. Notifying hands every observer the same
 * value together with its key, in registration order.
 */
class LinkNode {
    val entries: MutableList<Entry> = ArrayList()

    class Entry(val key: Any?, val observer: Observer)

    fun interface Observer {
        fun onChanged(value: Any?, key: Any?)
    }
}
