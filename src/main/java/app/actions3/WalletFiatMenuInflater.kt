/*
 * Inflates the fiat wallet menu row and wires its four square buttons into a view binding. The
 * root is inflated detached and is added to the parent only when attachToParent is true, which
 * throws if parent is null. Lookups run in order, with i updated before each one, so a missing
 * view names itself in the exception.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletFiatMenuBinding
import com.jalronex.application.view.button.square.AppSquareButton

object WalletFiatMenuInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemWalletFiatMenuBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemWalletFiatMenuBinding {
        // Passing false keeps the inflated root as the return value, rather than the parent.
        val rootView = inflater.inflate(R.layout.item_wallet_fiat_menu, parent, false)
        if (attachToParent) parent!!.addView(rootView)
        // Id of the view currently looked up, reported if it is missing
        var i = R.id.addFunds
        return ViewBindings.findChildViewById<AppSquareButton>(rootView, R.id.addFunds)?.let { addFunds ->
            i = R.id.giftButton
            ViewBindings.findChildViewById<AppSquareButton>(rootView, R.id.giftButton)?.let { giftButton ->
                i = R.id.image
                // The image must exist for the binding to be built, though only the four buttons
                // and the root are passed on.
                ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.image)?.let { _ ->
                    i = R.id.moveMoney
                    ViewBindings.findChildViewById<AppSquareButton>(rootView, R.id.moveMoney)?.let { moveMoney ->
                        i = R.id.sendMoney
                        ViewBindings.findChildViewById<AppSquareButton>(rootView, R.id.sendMoney)?.let { sendMoney ->
                            ItemWalletFiatMenuBinding(rootView as ConstraintLayout, addFunds, giftButton, moveMoney, sendMoney)
                        }
                    }
                }
            }
        } ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(i)}")
    }
}
