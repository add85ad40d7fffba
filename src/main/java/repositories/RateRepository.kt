package repositories

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.coroutines.flow.Flow

/**
 * Exchange rates between two currencies; app.rates2.RateRepository implements it.
 */
interface RateRepository {
    /**
     * The rate of the pair: the live one when [timestamp] is null, else the one of that day
     * ([isNetworkRequest] fetches it from the server even when one is stored).
     */
    fun getRate(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        timestamp: Long?,
        isNetworkRequest: Boolean,
    ): Flow<RateData?>

    /** The pair's rate as the socket pushes it. */
    fun observeRate(sourceCurrency: Currency, targetCurrency: Currency): Flow<ExchangeRateData>
}
