/*
 * Property reference that reads FiatWalletState.title. The get method casts its receiver, so any
 * other type throws.
 */
package app.fiat

import kotlin.jvm.internal.PropertyReference1Impl

object WalletTitleProperty : PropertyReference1Impl(FiatWalletState::class.java, "title", "getTitle()Lcom/jalronex/core_ui/utils/TextProvider;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FiatWalletState).title
    }
}
