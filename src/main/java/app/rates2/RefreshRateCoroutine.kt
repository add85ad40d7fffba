package app.rates2

import app.holder.ComponentHolder
import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * A rate the socket sent for [componentHolder]'s pair: it is stored on the device in a child
 * coroutine, whose failure does not stop the pair's socket collection.
 */
class RefreshRateCoroutine(
    private val componentHolder: ComponentHolder,
    private val data: RateData,
    private val repository: RateRepository,
) {
    suspend operator fun invoke() {
        supervisorScope {
            launch { repository.rateLocalDataSource.saveRate(data) }
        }
    }
}
