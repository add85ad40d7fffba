package app.popular

import app.repository.ExchangeRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import logging.logException

/**
 * The dashboard's popular coins: the codes of the coins the exchange's popular trading pairs buy
 * (lower case), empty until the first refresh. The refresh runs in the repository's own [scope],
 * so it is not cancelled with the screen; a failed refresh is logged and keeps the last codes.
 */
class PopularCryptoRepository(private val exchangeRepository: ExchangeRepository) {

    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, error -> logException(this, error) }
    )

    val popularAssets = PopularAssets()

    suspend fun refreshPopularAssets() {
        popularAssets.codes.value = exchangeRepository.getPopularPairs()
            .map { it.targetCurrencyCode.lowercase() }
            .distinct()
    }
}

/** The popular coins' codes. */
class PopularAssets {
    val codes = MutableStateFlow<List<String>>(emptyList())
}
