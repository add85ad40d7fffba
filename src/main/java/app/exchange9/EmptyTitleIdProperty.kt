/*
 * Property reference to ExchangePairsState.emptyTitleId; get casts the receiver and returns its
 * Int value.
 */
package app.exchange9

import kotlin.jvm.internal.PropertyReference1Impl

object EmptyTitleIdProperty : PropertyReference1Impl(
    ExchangePairsState::class.java,
    "emptyTitleId",
    "getEmptyTitleId()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as ExchangePairsState).emptyTitleId
}
