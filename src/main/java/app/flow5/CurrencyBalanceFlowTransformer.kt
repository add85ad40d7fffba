package app.flow5

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector [CurrencyBalanceFlow] puts between its source and [downstream]: each wallet list
 * the source sends passes on as the wallet of [currency] in it (the currency's first wallet; none
 * while no wallet holds it). [kind] is the flow's variant: the trading orders build kind 2
 * (`CurrencyFilterFlow`); no file builds or shows kinds 0 and 1. Its emit frames are
 * `CurrencyEmitContinuation`, `TradeEmitContinuation` and `WalletEmitContinuation`.
 */
class CurrencyBalanceFlowTransformer(
    private val downstream: FlowCollector<Any?>,
    private val currency: Currency,
    @Suppress("unused") private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val wallet = (value as List<WalletData>).firstOrNull { it.currency.isSame(currency) } ?: return
        downstream.emit(wallet)
    }
}
