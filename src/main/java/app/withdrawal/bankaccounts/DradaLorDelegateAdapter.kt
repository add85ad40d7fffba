package app.withdrawal.bankaccounts

import adapters.ListAdapterBase
import androidx.recyclerview.widget.DiffUtil
import dradalor.IbanItem

/**
 * The withdrawal bank accounts' list: an account's row (view type 1) for each [IbanItem], the
 * add-account row (view type 2) for the closing item; each row kind is one of [adapters].
 */
class DradaLorDelegateAdapter(
    diffCallback: DiffUtil.ItemCallback<WithdrawalAccountListItem>,
    adapters: List<Any>,
) : ListAdapterBase<WithdrawalAccountListItem>(diffCallback, adapters) {

    override fun getItemViewType(position: Int): Int = if (getItem(position) is IbanItem) 1 else 2
}

/** An account is the same row while its uuid is; the add-account row is one. */
class DradaLorDiffCallback : DiffUtil.ItemCallback<WithdrawalAccountListItem>() {

    override fun areItemsTheSame(oldItem: WithdrawalAccountListItem, newItem: WithdrawalAccountListItem): Boolean =
        if (oldItem is IbanItem && newItem is IbanItem) oldItem.uuid == newItem.uuid else oldItem === newItem

    override fun areContentsTheSame(oldItem: WithdrawalAccountListItem, newItem: WithdrawalAccountListItem): Boolean =
        oldItem == newItem
}
