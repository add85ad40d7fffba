/*
 * A function over two mutable lists whose invoke has an empty body and returns Unit.
 */
package app.payment2

internal class IgnoreListsFunction : (MutableList<*>, MutableList<*>) -> Unit {
    override fun invoke(first: MutableList<*>, second: MutableList<*>) {}
}
