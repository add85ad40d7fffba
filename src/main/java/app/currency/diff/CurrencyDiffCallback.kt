/*
 * Serves as a DiffUtil item callback in which type picks how list rows are compared.
 * areItemsTheSame decides identity: currencies by systemCode, results by full equality, fiat
 * transactions by id. Wallet card rows and the provider list match only when both items have the
 * same class from a fixed set. areContentsTheSame then compares whole items with equals for every
 * type, after casting to that list's row type. DiffUtil checks contents only for pairs already
 * judged the same item, so a class-matched row whose data changed is rebound in place rather than
 * removed and inserted.
 */
package app.currency.diff

import androidx.recyclerview.widget.DiffUtil
import com.jalronex.domain.entities.data.currency.Currency
import app.model.ResultBase
import app.providerselect.ui.TitleItem as ProviderHeader
import app.providerselect.ui.Provider as ProviderItem
import app.providerselect.ui.ProviderRow as ProviderListItem
import app.state5.Address
import app.state5.Chart
import state.ExchangeHeader
import state.ExchangeStub
import app.state5.ListItem
import app.state5.MenuState
import app.state5.Period
import app.state5.RateAndBalance
import app.state5.TabsState
import app.state5.TitleSmallState
import app.state5.TransactionGroup
import app.actions3.FiatTransactionItem

/**
 * The project cases of app.currency.CurrencyDiffCallback (a merged class whose case 2 is the
 * messaging SDK's quick-reply diffing; it stays out of the build): the item callbacks the
 * project's lists construct, with the same type numbers and the same bodies. 0 currencies, 1
 * results, 3 wallet card rows, 7 fiat transactions; any other value is the provider list.
 */
class CurrencyDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            // Two currencies with the same systemCode are one row, so a change to any other field
            // rebinds that row instead of replacing it.
            0 -> (oldItem as Currency).systemCode == (newItem as Currency).systemCode
            // Results have no key here, so identity is full equality. A changed result counts as a
            // removal plus an insertion, and its contents check always passes.
            1 -> oldItem as ResultBase == newItem as ResultBase
            3 -> {
                when {
                    // Any two rows of the same listed class count as one item: two
                    // TransactionGroup rows match each other. A class not listed never matches,
                    // even itself, so it is always redrawn as a removal plus an insertion.
                    oldItem is RateAndBalance && newItem is RateAndBalance -> true
                    oldItem is MenuState && newItem is MenuState -> true
                    oldItem is Address && newItem is Address -> true
                    oldItem is TabsState && newItem is TabsState -> true
                    oldItem is Period && newItem is Period -> true
                    oldItem is Chart && newItem is Chart -> true
                    oldItem is TitleSmallState && newItem is TitleSmallState -> true
                    oldItem is TransactionGroup && newItem is TransactionGroup -> true
                    oldItem is ExchangeHeader && newItem is ExchangeHeader -> true
                    oldItem is ExchangeStub && newItem is ExchangeStub -> true
                    else -> false
                }
            }
            // The id alone identifies a fiat transaction, so an edited transaction keeps its row.
            7 -> (oldItem as FiatTransactionItem).id == (newItem as FiatTransactionItem).id
            else -> {
                when {
                    // Only a ProviderHeader pair or a ProviderItem pair match; any other row type
                    // gives false.
                    oldItem is ProviderHeader && newItem is ProviderHeader -> true
                    oldItem is ProviderItem && newItem is ProviderItem -> true
                    else -> false
                }
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> oldItem as Currency == newItem as Currency
            1 -> oldItem as ResultBase == newItem as ResultBase
            // Both wallet card rows are cast to ListItem here, so each must be one or the cast
            // throws.
            3 -> oldItem as ListItem == newItem as ListItem
            7 -> oldItem as FiatTransactionItem == newItem as FiatTransactionItem
            else -> oldItem as ProviderListItem == newItem as ProviderListItem
        }
    }
}
