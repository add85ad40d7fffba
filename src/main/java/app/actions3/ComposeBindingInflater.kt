/*
 * Supplies the compose-row binding by passing all three arguments straight to the generated
 * inflate method, so it fits wherever a binding factory function is expected.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalronex.application.databinding.ItemWalletFiatComposeBinding

object ComposeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemWalletFiatComposeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemWalletFiatComposeBinding {
        return ItemWalletFiatComposeBinding.inflate(inflater, parent, attachToParent)
    }
}
