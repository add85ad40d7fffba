/*
 * Property reference that reads FiatWalletState.refreshing. Any receiver of another type throws
 * ClassCastException.
 */
package app.fiat

import kotlin.jvm.internal.PropertyReference1Impl

object WalletRefreshingProperty : PropertyReference1Impl(FiatWalletState::class.java, "refreshing", "getRefreshing()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FiatWalletState).refreshing
    }
}
