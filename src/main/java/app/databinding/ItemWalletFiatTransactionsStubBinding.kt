package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The fiat wallet's "no transactions" row (FiatTransactionsStubInflater builds it): the root only. */
class ItemWalletFiatTransactionsStubBinding(val rootView: ConstraintLayout) : ViewBinding {

    override fun getRoot(): View = rootView
}
