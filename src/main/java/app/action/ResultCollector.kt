/*
 * Runs the builder block once during construction, collecting the events it adds into results.
 */
package app.action

class ResultCollector(block: ResultCollector.() -> Unit) {
    val results = arrayListOf<EventItem>()

    init {
        block()
    }

    fun addComputed(block: () -> EventItem) {
        results.add(block())
    }

    fun <T> addMappedIfNotNull(block: (t: T) -> EventItem, t: T?) {
        // A null t adds nothing, and block is never called.
        t ?: return

        results.add(block(t))
    }
}
