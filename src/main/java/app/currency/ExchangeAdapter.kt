/*
 * Backs a list adapter whose type code chooses stable ids and view types, with view type numbers
 * picked by each item's class. The one-argument constructor builds the currency list with code 0,
 * a CurrencyDiffCallback with code 0 and a single CurrencyItemDelegate, so ids and view types come
 * from the base class. The adapter's codes are its own and are not the callback's: the adapter's
 * code 2 covers many of the classes the callback groups under code 3.
 */
package app.currency

import adapters.ListAdapterBase
import androidx.recyclerview.widget.DiffUtil
import app.model.DateItem
import app.model.TransactionItem
import app.state5.Address
import state.BalanceHeader
import app.state5.Chart
import state.ExchangeHeader
import state.ExchangeStub
import app.state5.MenuState
import app.state5.Period
import state.PromoBanner
import app.state5.RateAndBalance
import app.state5.TabsState
import app.state5.TitleSmallState
import app.state5.ElbeTraBanner
import app.state5.TransactionGroup
import app.currency.diff.CurrencyDiffCallback
import app.actions3.ActionBase
import wallet.ActionGroup
import wallet.ActionHeader
import app.actions3.ActionType
import app.actions3.BalanceItem
import wallet.DismissAction
import app.actions3.MenuWalletItem
import wallet.WalletTransactionGroup
import app.wallet.ui.WalletTransactionItem
import app.providerselect.ui.EmptyItem as ProviderDivider
import app.providerselect.ui.TitleItem as ProviderHeader
import app.providerselect.ui.Provider as ProviderItem

import kotlin.NoWhenBranchMatchedException

class ExchangeAdapter(callback: DiffUtil.ItemCallback<Any>, list: List<Any>, val type: Int) :
    ListAdapterBase<Any>(callback, list) {

    constructor(listener: CurrencyListener) :
            this(CurrencyDiffCallback(0), listOf(CurrencyItemDelegate(listener)), 0)

    /**
     * For codes 1 to 5 the id is the item's hashCode widened to Long, so equal items, or a hash
     * collision, give the same id.
     */
    override fun getItemId(position: Int): Long {
        return when (type) {
            1 -> getItem(position).hashCode().toLong()
            2 -> getItem(position).hashCode().toLong()
            3 -> getItem(position).hashCode().toLong()
            4 -> getItem(position).hashCode().toLong()
            5 -> getItem(position).hashCode().toLong()
            else -> super.getItemId(position)
        }
    }

    /**
     * Class checks run top to bottom, so an item that matches several branches gets the first
     * branch's number. A class not listed under its code throws NoWhenBranchMatchedException, so
     * every class placed in such a list must appear here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            1 -> {
                val element = getItem(position)

                when (element) {
                    is TransactionItem -> 2
                    is DateItem -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val element = getItem(position)

                when (element) {
                    is RateAndBalance -> 1
                    is ElbeTraBanner -> 13
                    is Address -> 3
                    is TabsState -> 4
                    is Period -> 5
                    is Chart -> 6
                    is MenuState -> 2
                    is TitleSmallState -> 7
                    is TransactionGroup -> 8
                    is ExchangeHeader -> 9
                    is BalanceHeader -> 11
                    is PromoBanner -> 10
                    is ExchangeStub -> 12
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Codes 3 and 5 use one view type for every item.
            3 -> 1
            4 -> {
                val element = getItem(position)

                when (element) {
                    is BalanceItem -> 1
                    is MenuWalletItem -> 2
                    is ActionType -> 3
                    is ActionGroup -> 4
                    is WalletTransactionItem -> 5
                    is ActionHeader -> 6
                    is WalletTransactionGroup -> 7
                    is ActionBase -> 8
                    is DismissAction -> 9
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> 1
            6 -> {
                val element = getItem(position)

                when (element) {
                    is ProviderDivider -> 1
                    is ProviderHeader -> 2
                    is ProviderItem -> 3
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> super.getItemViewType(position)
        }
    }
}
