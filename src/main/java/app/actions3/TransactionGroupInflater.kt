/*
 * Exposes the generated transaction-group binding's inflate as a shared three-argument function
 * object. WalletItemBinder's group constructor passes this instance to its adapter base as the
 * view factory.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalronex.application.databinding.ItemWalletCardTransactionGroupBinding

class TransactionGroupInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemWalletCardTransactionGroupBinding> {
    companion object {
        val instance = TransactionGroupInflater()
    }

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        isNeedAttach: Boolean
    ): ItemWalletCardTransactionGroupBinding {
        return ItemWalletCardTransactionGroupBinding.inflate(layoutInflater, viewGroup, isNeedAttach)
    }
}
