package app.flow.common

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The deposit start screen's currency, read from [source] by [kind]: kind 11 takes each fiat
 * wallet's currency, any other kind takes each looked-up currency as a fiat currency (a value of
 * another type fails the cast).
 */
class BooleanFlow(private val source: Flow<*>, private val kind: Int) : Flow<Currency.Fiat> {
    override suspend fun collect(collector: FlowCollector<Currency.Fiat>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    11 -> (value as FiatWalletData).currency
                    else -> value as Currency.Fiat
                }
            )
        }
    }
}
