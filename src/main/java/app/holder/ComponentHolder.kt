package app.holder

import app.history.util.toPairCode
import app.rates2.RateCollectAction
import app.rates2.RateRepository
import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.CoroutineScope

/**
 * The live rate of one pair, started once per pair by [rateRepository]: it passes the rates the
 * socket sends for [currencyPair] on to the repository's rate cache. [expiration] is the end of
 * the day the rate was asked on.
 */
class ComponentHolder(
    val rateRepository: RateRepository,
    val sourceCurrency: Currency,
    val targetCurrency: Currency,
    val expiration: Long,
) : suspend (CoroutineScope) -> Unit {
    val currencyPair: String = sourceCurrency.toPairCode(targetCurrency)

    override suspend fun invoke(scope: CoroutineScope) {
        RateCollectAction(this, rateRepository)()
    }
}
