package app.rates2

import app.action.InsertAction
import app.flow.emit.SuspendingEmitter
import app.repository.RateRepositoryImpl2
import app.holder.ComponentHolder

class RateCollectAction(
    private val rateSource: ComponentHolder,
    private val rateRepository: RateRepository
) {
    suspend operator fun invoke() {
        val holderRateRepository = rateSource.rateRepository
        val socketDataSource = holderRateRepository.socketRemoteDataSource
        val baseCurrency = rateSource.sourceCurrency
        val counterCurrency = rateSource.targetCurrency
        val currencyPair = rateSource.currencyPair

        // Suspends for as long as the socket flow stays open. Each received rate passes through
        // the emitter to the fetch action and the insert action.
        (socketDataSource as RateRepositoryImpl2).fetchRatesFlow(currencyPair, baseCurrency, counterCurrency)
            .collect(SuspendingEmitter(emit = RateFetchAction(rateSource, holderRateRepository), action = InsertAction(28, rateRepository)))
    }
}
