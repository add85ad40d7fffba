/*
 * Inflates the empty-transactions stub layout and returns its binding, which holds only the root
 * ConstraintLayout. Before returning, it checks that the message and title text views exist. It
 * tracks the id being searched so that a missing view is reported by resource name in the thrown
 * exception.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ItemWalletFiatTransactionsStubBinding
import com.jalronex.application.R

class FiatTransactionsStubInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemWalletFiatTransactionsStubBinding> {
    companion object {
        val instance = FiatTransactionsStubInflater()
    }

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        isNeedAttach: Boolean
    ): ItemWalletFiatTransactionsStubBinding {
        // Inflated detached; it is attached to the parent separately below, only when requested,
        // and that step needs a non-null parent.
        val rootView = layoutInflater.inflate(
            R.layout.item_wallet_fiat_transactions_stub,
            viewGroup,
            false
        )
        if(isNeedAttach) {
            viewGroup!!.addView(rootView)
        }
        var missingId = R.id.message
        ViewBindings.findChildViewById<TextView>(
            rootView,
            R.id.message
        )
            ?.let {
                missingId = R.id.title
                ViewBindings.findChildViewById<TextView>(
                    rootView,
                    R.id.title
                )
                    ?.let {
                        // The found views are not passed on; the binding only requires that they
                        // exist.
                        return ItemWalletFiatTransactionsStubBinding(
                            rootView as ConstraintLayout
                        )
                    }
            }

        val resName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resName))
    }
}
