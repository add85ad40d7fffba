/*
 * Pairs a JSON name with its adapter, property, optional parameter and property index; toString
 * prints it under the name Binding.
 */
package app.concurrent2

import df.ErrorResponseAdapter2
import jp.ErrorCause
import jp.OpenedFrom

internal data class JsonBinding<out T : Any>(
    @JvmField val jsonName: String,
    @JvmField val adapter: ErrorResponseAdapter2<T?>,
    @JvmField val property: OpenedFrom<*, T?>,
    @JvmField val parameter: ErrorCause<*>?,
    @JvmField val propertyIndex: Int
) {
    override fun toString(): String =
        "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, parameter=$parameter, propertyIndex=$propertyIndex)"
}
