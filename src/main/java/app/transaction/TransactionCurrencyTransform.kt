package app.transaction

import app.flow4.TransactionFeeHelper
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.screens.transaction.TransactionScreenData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * The transaction details' rates in the user's default currency [fiat]: the current rate, the rate
 * at the transaction's time (a stub rate at that time where it cannot be had) and the rate of the
 * fee's currency (an exchange's fee currency where set), emitted together with the transaction once
 * all three have a value. No default currency yet: nothing is emitted.
 */
@Suppress("UNCHECKED_CAST")
class TransactionCurrencyTransform(
    private val transaction: Transaction,
    private val helper: TransactionFeeHelper,
) : suspend (FlowCollector<Any?>, Currency.Fiat?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, fiat: Currency.Fiat?) {
        if (fiat == null) return
        val currency = transaction.currency
        val rateMediator = helper.rateMediator
        val currentRate = rateMediator.getRate(currency, fiat, null, true) as Flow<RateData>
        val historicalRate = (rateMediator.getRate(currency, fiat, transaction.timestamp, true) as Flow<RateData>)
            .catch { emit(RateData.stub(currency, fiat, transaction.timestamp)) }
        val feeCurrency = if (transaction is Transaction.Exchange) transaction.feeCurrency ?: transaction.currency else transaction.currency
        val feeRate = rateMediator.getRate(feeCurrency, fiat, null, true) as Flow<RateData>
        collector.emitAll(
            combine(currentRate, historicalRate, feeRate) { current, historical, fee ->
                TransactionScreenData(transaction, current, historical, fee)
            }
        )
    }
}
