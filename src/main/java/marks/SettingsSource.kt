package marks

import com.jalronex.domain.entities.data.rate.ExchangeRateData
import kotlinx.coroutines.flow.Flow

/**
 * The rates that arrive over the events socket: a pair's exchange rate as a flow, and leaving a
 * pair's current-rate topic. app.repository.RateRepositoryImpl2 implements it.
 */
interface SettingsSource {
    fun getExchangeRate(pairId: String): Flow<ExchangeRateData>

    fun subscribeCurrentRate(pairId: String)

    /** Leaves the pair's current-rate topic (the rate mediator's name for [subscribeCurrentRate]). */
    fun unsubscribeCurrentRate(pairSymbols: String) = subscribeCurrentRate(pairSymbols)
}
