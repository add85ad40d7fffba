package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.DetailCardBinding

/*
 * The wallet card's transaction row (WalletItemAdapter kind 1): its binding is the detail card
 * (title, status, icon, paid amount, time, fiat value) and its model the view model's
 * WalletTransactionItem, read under the adapter's names.
 */

/** Inflates the transaction row. */
internal object DetailCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> DetailCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DetailCardBinding =
        DetailCardBinding.inflate(inflater, parent, attachToParent)
}

/** The row's status label. */
internal val DetailCardBinding.statusText: TextView get() = subtitle

/** The row's paid amount (hidden when there is none). */
internal val DetailCardBinding.amountText: TextView get() = price

/** The adapter's name for the row model. */
typealias ClearErrorEvent = WalletTransactionItem

internal val WalletTransactionItem.iconRes: Int get() = iconId
internal val WalletTransactionItem.statusRes: Int? get() = statusText
internal val WalletTransactionItem.countText: String get() = amountFiat
internal val WalletTransactionItem.dateText: String get() = time
internal val WalletTransactionItem.titleText: Int get() = typeTitleId
internal val WalletTransactionItem.amountText: String? get() = amount
internal val WalletTransactionItem.enabled: Boolean get() = isActive
