/*
 * Binds fiat wallet list rows for one row kind chosen at construction. The viewType integer
 * selects both the binding factory and the item view type handed to BindingAdapter. bind switches
 * on the same integer and casts the binding and item to that kind's types. Clicks are forwarded to
 * the fragment passed as listener.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BindingAdapter
import app.fiat.FiatWalletFragment
import app.support.resolveColor
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletFiatComposeBinding
import com.jalronex.application.databinding.ItemWalletFiatMenuBinding
import com.jalronex.application.databinding.ItemWalletFiatTransactionBinding
import app.databinding.WalletFiatAccountBinding

/**
 * Compose, and any viewType other than the three listed, falls through to the compose binding and
 * the compose branch of bind.
 */
class WalletItemAdapter(val listener: FiatWalletFragment, val viewType: Int) :
    BindingAdapter<ActionBase>(viewType.binding(), viewType.itemViewType()) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewBinding, item: ActionBase) {
        // Branches on the adapter's viewType, not the item, so an item of another kind makes the
        // cast below throw ClassCastException.
        when (viewType) {
            Wallet -> {
                binding as ItemWalletFiatMenuBinding
                item as MenuWalletItem

                binding.addFunds.setOnImageClickedListener { listener.recharge() }
                binding.moveMoney.setOnImageClickedListener { listener.moveFunds() }
                binding.giftButton.setOnImageClickedListener { listener.sendGift() }
                binding.sendMoney.setOnImageClickedListener { listener.sendFunds() }
            }
            Transactions -> {
                binding as ItemWalletFiatTransactionBinding
                item as TransactionItem
                binding.topDivider.visibility = if (item.isTopDividerVisible) View.VISIBLE else View.GONE
                // Skipped when the container has no background. Otherwise the tint is the colour
                // resolved from amountColorId in the row's context.
                binding.container.background?.setTint(resolveColor(binding.root.context, item.amountColorId))
                binding.icon.setImageResource(item.iconId)
                binding.amount.text = item.amount
                binding.amountFiat.text = item.amountFiat
                binding.date.text = item.date
                binding.root.setOnClickListener {
                    listener.showTransaction(item)
                }
            }
            Accounts -> {
                binding as WalletFiatAccountBinding
                item as ActionType
                // The divider is hidden on every bind, and a click anywhere on the row copies the
                // IBAN whatever the state.
                binding.accountDivider.visibility = View.GONE
                binding.accountRow.setOnClickListener {
                    listener.copyIBAN()
                }

                val progressBar = binding.progressBar
                val accountText = binding.accountText

                when (item) {
                    is LoadingState -> {
                        accountText.setText(R.string.loading)
                        progressBar.visibility = View.VISIBLE
                        // Removes any copy or edit handler set on the text by an earlier bind of
                        // the same view.
                        accountText.setOnClickListener(null)
                    }
                    is ReadyState -> {
                        accountText.text = item.ibanText.resolve(binding.root.context)
                        progressBar.visibility = View.GONE
                        accountText.setOnClickListener {
                            listener.copyIBAN()
                        }
                    }
                    is AddNewAction -> {
                        accountText.setText(R.string.wallet_ibanAdd)
                        progressBar.visibility = View.GONE
                        accountText.setOnClickListener {
                            listener.editIban()
                        }
                    }
                }
            }
            else -> {
                binding as ItemWalletFiatComposeBinding
                item as ComposeItem
                // Each bind replaces the composition content with the item's drawing, given the
                // fragment as listener.
                binding.composeView.setContent {
                    item.drawCompose(listener)
                }
            }
        }
    }

    companion object {

        const val Compose = 0
        const val Wallet = 1
        const val Transactions = 2
        const val Accounts = 3

        private fun Int.binding(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (this) {
            Wallet -> WalletFiatMenuInflater
            Transactions -> WalletFiatTransactionInflater
            Accounts -> BankAccountInflater
            else -> ComposeBindingInflater
        }

        /**
         * Maps the row kind to a distinct item view type number. For example, Transactions (2)
         * gives 5, and unknown values give 8 like Compose.
         */
        private fun Int.itemViewType(): Int = when (this) {
            Wallet -> 2
            Transactions -> 5
            Accounts -> 3
            else -> 8
        }
    }
}
