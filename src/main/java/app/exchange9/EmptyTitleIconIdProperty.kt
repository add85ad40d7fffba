/*
 * Property reference to ExchangePairsState.emptyTitleIconId; get casts the receiver and returns
 * its nullable Integer value.
 */
package app.exchange9

import kotlin.jvm.internal.PropertyReference1Impl

object EmptyTitleIconIdProperty : PropertyReference1Impl(
    ExchangePairsState::class.java,
    "emptyTitleIconId",
    "getEmptyTitleIconId()Ljava/lang/Integer;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as ExchangePairsState).emptyTitleIconId
}
