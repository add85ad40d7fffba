/*
 * Property reference to ExchangePairsState.emptyTextId; get casts the receiver and returns its Int
 * value.
 */
package app.exchange9

import kotlin.jvm.internal.PropertyReference1Impl

object EmptyTextIdProperty : PropertyReference1Impl(
    ExchangePairsState::class.java,
    "emptyTextId",
    "getEmptyTextId()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as ExchangePairsState).emptyTextId
}
