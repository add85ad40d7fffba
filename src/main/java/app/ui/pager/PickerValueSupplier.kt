/*
 * Returns a value chosen by kind: the argument count, the first argument's KType classifier, or
 * the third argument as Int.
 */
package app.ui.pager

import kotlin.reflect.KType

class PickerValueSupplier(private val kind: Int, private val args: List<*>) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> args.size
        1 -> (args[0] as KType).classifier
        2 -> (args[0] as KType).classifier
        else -> args[2] as Int
    }
}
