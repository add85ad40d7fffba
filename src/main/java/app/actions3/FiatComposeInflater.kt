/*
 * Wraps the generated compose-item binding's inflate in a three-argument function object, exposed
 * as one shared companion instance for use as a view factory.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalronex.application.databinding.ItemWalletFiatComposeBinding

class FiatComposeInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemWalletFiatComposeBinding> {
    companion object {
        val instance = FiatComposeInflater()
    }

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        isNeedAttach: Boolean
    ): ItemWalletFiatComposeBinding {
        return ItemWalletFiatComposeBinding.inflate(layoutInflater, viewGroup, isNeedAttach)
    }
}
