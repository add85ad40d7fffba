/*
 * Singleton factory function that inflates the fiat wallet fragment's view binding, passing
 * inflater, parent and attachToParent straight to the generated binding.
 */
package app.fiat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalronex.application.databinding.FragmentWalletFiatBinding

object WalletFiatFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletFiatBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWalletFiatBinding {
        return FragmentWalletFiatBinding.inflate(inflater, parent, attachToParent)
    }
}
