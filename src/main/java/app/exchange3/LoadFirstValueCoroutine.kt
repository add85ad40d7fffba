/*
 * Suspends until the exchange repository's trading-pairs flow emits its first non-null value and
 * returns that value.
 */
package app.exchange3

import kotlinx.coroutines.flow.filterNotNull
import app.flow.FlowUtils
import app.flow5.AccountMediator
import app.payments.CardEvent
import app.rates2.ExchangeRepository

/**
 * Null emissions are filtered out before taking the first value, so this keeps waiting while the
 * flow only emits null.
 */
internal suspend fun SwapViewModel.loadFirstValue(): Any? {
    return FlowUtils.first(
        ((((interactor as CardEvent) as AccountMediator).exchangeRepository as ExchangeRepository).tradingPairsFlow.observe()).filterNotNull()
    )
}
