/*
 * Property reference that reads FiatWalletState.items. Any receiver of another type throws
 * ClassCastException.
 */
package app.fiat

import kotlin.jvm.internal.PropertyReference1Impl

object WalletItemsProperty : PropertyReference1Impl(FiatWalletState::class.java, "items", "getItems()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FiatWalletState).items
    }
}
