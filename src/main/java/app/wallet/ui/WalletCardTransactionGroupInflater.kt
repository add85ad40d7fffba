/*
 * Passes straight through to the generated binding's inflate, so the object can be supplied
 * wherever a three-argument binding factory is expected, as the adapter's constructor does.
 */
package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalronex.application.databinding.ItemWalletCardTransactionGroupBinding

object WalletCardTransactionGroupInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemWalletCardTransactionGroupBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemWalletCardTransactionGroupBinding {
        return ItemWalletCardTransactionGroupBinding.inflate(inflater, parent, attachToParent)
    }
}
