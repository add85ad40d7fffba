/*
 * Exposes the exchange repository's trading-pair refresh as a callable object.
 */
package app.rates2

class RefreshRatesLambda(
    private val exchangeRepository: ExchangeRepository,
) {
    suspend operator fun invoke() = exchangeRepository.refreshTradingPairs()
}
