package app.domain

/**
 * The graph's exchange repository (app.rates2.ExchangeRepository): the searched system code and the
 * trading pairs it caches.
 */
interface ExchangeRepository {
    /** Keeps the system code the exchange screens search by. */
    fun saveSystemCode(systemCode: String)

    /** Fetches the trading pairs again and replaces the cached ones. */
    suspend fun refreshTradingPairs()
}
