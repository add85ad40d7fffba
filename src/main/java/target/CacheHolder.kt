package target

/**
 * A holder whose result is built on request from what it holds; app.dispatch.MultiComponentHolder
 * builds a result.CombinedResult from its held pair.
 */
interface CacheHolder {
    fun createResult(): Any?
}
