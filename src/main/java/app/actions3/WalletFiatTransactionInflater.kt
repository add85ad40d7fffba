/*
 * Inflates the fiat transaction row and assembles its binding from six required children. The root
 * is inflated detached and attached afterwards only when requested, so a null parent with
 * attachToParent true throws. Each lookup is nested in the previous one's let, so lookups stop at
 * the first missing view and the elvis throws with that view's resource name, taken from i.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletFiatTransactionBinding

object WalletFiatTransactionInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemWalletFiatTransactionBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemWalletFiatTransactionBinding {
        val rootView = inflater.inflate(R.layout.item_wallet_fiat_transaction, parent, false)
        if (attachToParent) parent!!.addView(rootView)
        // Id of the view currently looked up, reported if it is missing
        var i = R.id.container
        // container is a LinearLayoutCompat, and the adapter tints its background for each
        // transaction.
        return ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.container)?.let { container ->
            i = R.id.amountFiat
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.amountFiat)?.let { amountFiat ->
                i = R.id.amount
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.amount)?.let { amount ->
                    i = R.id.date
                    ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.date)?.let { date ->
                        i = R.id.icon
                        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.icon)?.let { icon ->
                            i = R.id.topDivider
                            // Unlike the balance and menu rows, all six found views are passed to
                            // the binding. The root must be a ConstraintLayout or the cast fails.
                            ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.topDivider)?.let { topDivider ->
                                ItemWalletFiatTransactionBinding(
                                    rootView as ConstraintLayout, container, amountFiat, amount, date, icon, topDivider
                                )
                            }
                        }
                    }
                }
            }
        } ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(i)}")
    }
}
