/*
 * Property reference to ExchangePairsState.isEmptyVisible; get casts the receiver and returns its
 * Boolean value.
 */
package app.exchange9

import kotlin.jvm.internal.PropertyReference1Impl

object EmptyVisibleProperty : PropertyReference1Impl(
    ExchangePairsState::class.java,
    "isEmptyVisible",
    "isEmptyVisible()Z",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as ExchangePairsState).isEmptyVisible
}
