/*
 * Shows the trading-order history for a currency pair. Once the view exists, it builds the list
 * adapter and binds each TradingOrderState to the list and the empty card. It then sends a
 * DataEvent with the currencies from its arguments. The item adapter's callback sends
 * TransactionClickedEvent, and a StartTransactionDetailEffect coming back opens the transaction
 * detail screen.
 */
package app.exchange5

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.auth.password.ViewModelFactory
import app.currency.diff.CurrencyDiffCallback
import app.currency.ExchangeAdapter
import app.model.TradingItemAdapter
import app.model.TradingItemBinder
import app.model.TradingOrdersDateInflater
import app.support.startActivityFor
import app.transaction.detail.OpenedFrom
import app.ui.navigation2.BaseScreenFragment
import app.ui.navigation2.StateView
import com.jalronex.application.databinding.FragmentTradingOrdersBinding
import com.jalronex.application.ui.main.transaction.TransactionActivity
import com.jalronex.domain.entities.data.currency.Currency
import effects.UiEvent
import kotlin.NoWhenBranchMatchedException

class TradingOrdersFragment :
    BaseScreenFragment(TradingOrdersBindingFactory), StateView<TradingOrderState> {

    override val binding: FragmentTradingOrdersBinding get() = super.binding as FragmentTradingOrdersBinding

    override val eventViewModel: ExchangeViewModel by viewModels { ViewModelFactory(12) }

    var adapter: ExchangeAdapter? = null

    /**
     * Only StartTransactionDetailEffect is handled; any other event throws.
     */
    override fun handleScreenAction(action: UiEvent) {
        when (action) {
            is StartTransactionDetailEffect -> {
                startActivityFor(TransactionActivity::class) {
                    // Passes both ids, with ORDER_HISTORY as the opened_from origin.
                    putExtra("opened_from", OpenedFrom.ORDER_HISTORY).putExtra("transaction_uuid", action.transactionUuid).putExtra("wallet_uuid", action.walletUuid)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            adapter = ExchangeAdapter(
                CurrencyDiffCallback(1),
                listOf(
                    TradingItemBinder(TradingOrdersDateInflater.inflater, 1, 0),
                    TradingItemAdapter { sendEvent(TransactionClickedEvent(it)) },
                ),
                1,
            )
            ordersList.adapter = adapter
            // The selector is identity: each state's items go to the adapter, and isShowEmptyCard
            // sets the empty card's visibility.
            collectAndBind({ it }) { state ->
                adapter?.submitList(state.items)
                emptyState.isVisible = state.isShowEmptyCard
            }

            // Both arguments must be present Currency values, or the non-null cast throws.
            val currencyTo = requireArguments().getSerializable("CURRENCY_TO") as Currency
            val currencyFrom = requireArguments().getSerializable("CURRENCY_FROM") as Currency
            sendEvent(DataEvent(currencyFrom, currencyTo))
        }
    }

    override fun onDestroyView() {
        // Dropped along with the view, so the null-safe submitList call then does nothing.
        adapter = null
        super.onDestroyView()
    }

}
