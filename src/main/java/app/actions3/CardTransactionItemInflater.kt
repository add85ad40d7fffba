/*
 * Adapts the generated binding's inflate to a three-argument function type, so WalletItemBinder's
 * item constructor can pass the shared companion instance to its adapter base as the view factory.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemWalletCardTransactionGroupItemBinding

class CardTransactionItemInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemWalletCardTransactionGroupItemBinding> {
    companion object {
        val instance = CardTransactionItemInflater()
    }

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        isNeedAttach: Boolean
    ): ItemWalletCardTransactionGroupItemBinding {
        return ItemWalletCardTransactionGroupItemBinding.inflate(layoutInflater, viewGroup, isNeedAttach)
    }
}
