/*
 * State reducer that fills one of three screen states from a Transaction. The index fixed at
 * construction picks the state type that the input must have, and the cast fails if it does not.
 * Icons come from getIcon and texts from CurrencyFormatter.
 */
package app.buy.success

import app.currency.ui.getIcon
import app.currency2.CurrencyFormatter
import app.event.TxOnHoldState
import app.viewmodel5.AuthViewModel
import com.jalronex.domain.entities.data.transaction.Transaction
import transaction.flow.Amounts as ExchangeDetails
import transaction.flow.SellExchangeSuccessState
import kotlin.math.abs

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal class StateMapper<S> private constructor(
    private val index: Int,
    private val transaction: Transaction,
) : (S) -> S {
    /**
     * Always uses index 1, the on-hold mapping.
     */
    constructor(transaction: Transaction) : this(1, transaction)

    /**
     * The view model argument is not stored; only index and transaction are kept.
     */
    constructor(viewModel: AuthViewModel, transaction: Transaction, index: Int) : this(index, transaction)

    override fun invoke(p1: S): S {
        // 0: buy success amounts, 1: on-hold amount, otherwise exchange details.
        return when (index) {
            0 -> {
                val amounts =
                    (transaction as? Transaction.Exchange)?.run {
                        // A non-Exchange transaction or a missing correspondent or fee currency
                        // makes run return null, which clears amounts.
                        val soldCurrencyCode = correspondentCurrency ?: return@run null
                        val totalFeesCurrencyCode = feeCurrency ?: return@run null
                        // Sold is the correspondent side and bought is the transaction's own
                        // currency.
                        Amounts(
                            soldCurrencyIcon = soldCurrencyCode.getIcon(),
                            soldAmount = CurrencyFormatter.formatWithCode(correspondentAmount, soldCurrencyCode),
                            boughtCurrencyIcon = currency.getIcon(),
                            boughtAmount = CurrencyFormatter.formatWithCode(amount, currency),
                            totalFees = CurrencyFormatter.formatWithCode(fee, totalFeesCurrencyCode),
                        )
                    }

                (p1 as BuySuccessState).copy(amounts = amounts) as S
            }
            // abs makes a negative amount such as -25 display as 25; the currency code text is
            // passed as well.
            1 ->
                (p1 as TxOnHoldState).copy(
                    transaction.currency.getIcon(),
                    transaction.currency.code.value,
                    CurrencyFormatter.formatCurrency(transaction.currency, abs(transaction.amount), true),
                ) as S
            else -> {
                // The sides are the reverse of branch 0: the transaction's currency is spent and
                // the correspondent currency is received.
                val details =
                    (transaction as? Transaction.Exchange)?.run {
                        // As in branch 0, a missing correspondent or fee currency yields null
                        // details.
                        val receivedCurrency = correspondentCurrency ?: return@run null
                        val spentCurrency = currency
                        val totalFeesCurrency = feeCurrency ?: return@run null
                        ExchangeDetails(
                            spentCurrency,
                            spentCurrency.getIcon(),
                            CurrencyFormatter.formatWithCode(amount, spentCurrency),
                            receivedCurrency.getIcon(),
                            CurrencyFormatter.formatWithCode(correspondentAmount, receivedCurrency),
                            CurrencyFormatter.formatWithCode(fee, totalFeesCurrency),
                        )
                    }

                (p1 as SellExchangeSuccessState).copy(details) as S
            }
        }
    }
}
