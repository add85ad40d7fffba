/*
 * Binds wallet transaction rows in one of two modes, fixed by the constructor used: group mode
 * built from the fragment, and item mode built from a TaggedHolder. A group bind creates a nested
 * adapter whose only binder is an item-mode WalletItemBinder sharing the same listener, so each
 * group row fills its own inner list. Item mode fills the texts and icon, hides the amount or
 * status where needed, dims inactive rows and attaches a click handler carrying the item.
 */
package app.actions3

import androidx.core.view.isGone
import androidx.viewbinding.ViewBinding
import app.adapters.BindingAdapter
import app.midatro.ClickHandler
import app.cardcvv.TaggedHolder
import app.currency.diff.CurrencyDiffCallback
import app.currency.ExchangeAdapter
import app.databinding.ItemWalletCardTransactionGroupBinding
import app.databinding.ItemWalletCardTransactionGroupItemBinding
import app.fiat.FiatWalletFragment
import app.support.setTextColorRes
import app.support2.capitalizeDefault
import com.jalronex.application.R
import com.jalronex.domain.enums.fait.transaction.FiatTransactionStatus
import java.util.Locale

class WalletItemBinder : BindingAdapter {
    // 0 binds a TransactionGroup, 1 binds a single Item
    val kind: Int
    val listener: TaggedHolder

    constructor(listener: TaggedHolder) : super(CardTransactionItemInflater.instance, 1) {
        kind = 1
        this.listener = listener
    }

    /**
     * The fragment is wrapped once here, and that same holder is handed down to every nested item
     * binder.
     */
    constructor(listener: FiatWalletFragment) : super(TransactionGroupInflater.instance, 7) {
        kind = 0
        this.listener = TaggedHolder(14, listener)
    }

    override fun bind(binding: ViewBinding, item: Any) {
        when (kind) {
            0 -> with(binding as ItemWalletCardTransactionGroupBinding) {
                val group = item as TransactionGroup
                // A new inner adapter is created on every group bind, so no inner list state
                // carries over between recycled group rows.
                val transactionsAdapter = ExchangeAdapter(
                    CurrencyDiffCallback(7),
                    listOf(WalletItemBinder(listener)),
                    5
                )
                transactionsAdapter.submitList(group.transactions)
                // The date label is resolved against the text view's own context before it is
                // capitalized.
                dateText.text = group.date.resolve(dateText.context).toString().capitalizeDefault()
                transactionsList.adapter = transactionsAdapter
            }
            else -> with(binding as ItemWalletCardTransactionGroupItemBinding) {
                val item = item as Item
                val imageView = icon
                val linearLayout = root
                val textView = statusText
                val resId = item.iconId
                val isActive = item.isActive
                val transactionStatus = item.status
                imageView.setImageResource(resId)
                typeText.setText(item.typeTitleId)
                timeText.setText(item.time)
                amountFiatText.setText(item.amountFiat)
                amountText.setText(item.amount)
                amountText.isGone = item.amount.isNullOrBlank()
                // The status string is looked up only when a status exists; it is lowercased in
                // the root locale and then capitalized. Without a status, the text is empty.
                val text =
                    if (transactionStatus != null) linearLayout.context.getString(item.statusText!!)
                        .lowercase(Locale.ROOT).capitalizeDefault() ?: ""
                    else ""
                // Active rows hide the status text, so it shows only on inactive ones.
                textView.isGone = isActive
                textView.text = text
                // This runs after the blank check above, so these statuses hide the amount even
                // when it has text.
                if (transactionStatus == FiatTransactionStatus.DECLINED ||
                    transactionStatus == FiatTransactionStatus.PENDING ||
                    transactionStatus == FiatTransactionStatus.ERROR
                ) {
                    amountText.isGone = true
                }
                // Active rows use full opacity and carbon_grey_10_react. Inactive rows drop to 0.4
                // alpha and use carbon_grey_80, including the status text.
                if (isActive) {
                    imageView.alpha = 1f
                    typeText.setTextColorRes(R.color.carbon_grey_10_react)
                    timeText.setTextColorRes(R.color.carbon_grey_10_react)
                    amountFiatText.setTextColorRes(R.color.carbon_grey_10_react)
                } else {
                    imageView.alpha = 0.4f
                    typeText.setTextColorRes(R.color.carbon_grey_80)
                    timeText.setTextColorRes(R.color.carbon_grey_80)
                    textView.setTextColorRes(R.color.carbon_grey_80)
                    amountFiatText.setTextColorRes(R.color.carbon_grey_80)
                }
                linearLayout.setOnClickListener(ClickHandler(21, this@WalletItemBinder, item))
            }
        }
    }

}
