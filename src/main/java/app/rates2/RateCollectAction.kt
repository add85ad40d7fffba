package app.rates2

import app.repository.RateRepositoryImpl2
import app.holder.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RateCollectAction(
    private val rateSource: ComponentHolder,
    private val rateRepository: RateRepository
) : suspend (CoroutineScope) -> Unit {

    /** The form [WalletStartCoroutine] launches; [completion] (null there) is not kept. */
    constructor(completion: Continuation<Unit>?, rateSource: ComponentHolder, rateRepository: RateRepository) : this(rateSource, rateRepository)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val holderRateRepository = rateSource.rateRepository
        val socketDataSource = holderRateRepository.socketRemoteDataSource
        val baseCurrency = rateSource.sourceCurrency
        val counterCurrency = rateSource.targetCurrency
        val currencyPair = rateSource.currencyPair

        // Suspends for as long as the socket flow stays open. Each received rate goes to the
        // fetch action, which refreshes it and puts it in the rate cache.
        (socketDataSource as RateRepositoryImpl2).fetchRatesFlow(currencyPair, baseCurrency, counterCurrency)
            .collect { rate -> RateFetchAction(rateSource, holderRateRepository)(rate) }
    }
}
