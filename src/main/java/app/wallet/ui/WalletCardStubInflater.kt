/*
 * Inflates the transaction stub layout unattached and adds it to the parent only when asked. It
 * then wraps the root, which must be a MaterialCardView, in its binding.
 */
package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletCardTransactionsStubBinding

object WalletCardStubInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemWalletCardTransactionsStubBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemWalletCardTransactionsStubBinding {
        val root = inflater.inflate(R.layout.item_wallet_card_transactions_stub, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws.
            parent!!.addView(root)
        }
        if (root == null) {
            throw NullPointerException("rootView")
        }
        return ItemWalletCardTransactionsStubBinding(root as MaterialCardView)
    }
}
