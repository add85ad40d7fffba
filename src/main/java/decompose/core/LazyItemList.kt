/*
 * Read-only list of a fixed size whose items are computed on every access by calling get with the
 * index.
 */
package decompose.core

import app.coroutines.ActionLambda

internal class LazyItemList(
    override val size: Int,
    private val get: ActionLambda
) : AbstractList<Any?>() {
    override fun get(index: Int): Any? = get.invoke(index)
}
