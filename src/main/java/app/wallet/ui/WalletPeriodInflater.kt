/*
 * Inflates the period item layout, whose root is itself the text view, so the binding receives
 * that same view both as its root and as its single view.
 */
package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletPeriodBinding

object WalletPeriodInflater {
    @JvmField
    @Suppress("SpellCheckingInspection")
    val WalletPeriod = ::inflate
    
    @JvmStatic
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemWalletPeriodBinding {
        val root = inflater.inflate(R.layout.item_wallet_period, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        
        if (root == null) {
            throw NullPointerException("rootView")
        }
        
        // The cast fails with a ClassCastException if the layout root is not an AppCompatTextView.
        val walletPeriod = root as AppCompatTextView
        
        return ItemWalletPeriodBinding(walletPeriod, walletPeriod)
    }
}
