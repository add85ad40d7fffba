/*
 * Binds wallet card rows for two view types chosen at construction. The fragment constructor sets
 * type 0 for date groups, and the handler constructor sets type 1 for single transaction cards.
 * Each group bind builds a nested adapter whose delegate is a type 1 instance sharing the same
 * handler. Clicks on any card therefore reach the fragment through that handler's target.
 */
package app.wallet.ui

import app.adapter.ItemDiffCallback
import app.adapter.TransactionAdapter
import app.binding.BaseBinding
import app.binding.BindingAdapter
import app.coroutine2.TargetHandler as DelegatingHandler
import app.util.StringUtil
import app.state5.TransactionGroup
import app.state5.WalletCardFragment
import app.databinding.DetailCardBinding
import com.jalronex.application.databinding.ItemWalletCardTransactionGroupBinding

class WalletItemAdapter : BindingAdapter {

    val listener: DelegatingHandler
    val viewType: Int

    override fun bind(binding: BaseBinding, item: Any?) {
        when (viewType) {
            0 -> {
                binding as ItemWalletCardTransactionGroupBinding
                item as TransactionGroup
                val handler = listener
                val diffCallback = ItemDiffCallback(4)
                // A new nested adapter is created on every bind and replaces the list's previous
                // one.
                val delegates = listOf(WalletItemAdapter(handler))
                val adapter = TransactionAdapter(diffCallback, delegates, 3)
                adapter.submitList(item.transactions)
                val tv = binding.label
                val textResolver = item.date
                val context = tv.context
                // The group label is the date text resolved against the view's context, with its
                // first letter capitalized.
                tv.text = StringUtil.capitalize(textResolver.resolveText(context).toString())
                binding.list.setAdapter(adapter)
            }

            else -> {
                binding as DetailCardBinding
                item as ClearErrorEvent
                val iconView = binding.icon
                val statusView = binding.statusText
                val image = item.iconRes
                val status = item.statusRes
                iconView.setImageResource(image)
                val textView = binding.count
                textView.setText(item.countText)
                val textView2 = binding.date
                textView2.setText(item.dateText)
                val textView3 = binding.title
                textView3.setText(item.titleText)
                val textView4 = binding.amountText
                val amount = item.amountText
                textView4.setText(amount)
                // 0 and 8 are View.VISIBLE and View.GONE, so an amount that is null or only
                // whitespace hides the view.
                textView4.setVisibility(if (amount != null && !amount.isBlank()) 0 else 8)
                if (status != null) {
                    val text = statusView.context.getString(status.toInt())
                    statusView.text = StringUtil.capitalize(text)
                }
                statusView.setVisibility(if (status != null) 0 else 8)
                // Disabled transactions dim every element to 40% opacity, and enabled ones are set
                // back to full. Setting both values keeps a reused view from keeping an old alpha.
                val alpha = if (item.enabled) 1.0f else 0.4f
                binding.icon.setAlpha(alpha)
                textView.setAlpha(alpha)
                textView2.setAlpha(alpha)
                textView3.setAlpha(alpha)
                textView4.setAlpha(alpha)
                statusView.setAlpha(alpha)
                // The handler's target must be the WalletCardFragment; it is read when the click
                // happens, not at bind time.
                binding.root.setOnClickListener { (listener.target as WalletCardFragment).onTransactionClicked(item.transactionUuid) }
            }
        }
    }

    constructor(listener: DelegatingHandler) : super(DetailCardInflater, 1) {
        viewType = 1
        this.listener = listener
    }

    constructor(listener: WalletCardFragment) : super(WalletCardTransactionGroupInflater, 8) {
        viewType = 0
        this.listener = DelegatingHandler(4, listener)
    }
}
