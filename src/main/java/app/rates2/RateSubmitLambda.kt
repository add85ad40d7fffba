/*
 * A suspend function object that, when invoked with a coroutine scope, saves its rate through the
 * owner repository's local data source.
 */
package app.rates2

import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.coroutines.CoroutineScope
import app.rates.RateListener

class RateSubmitLambda(
    private val owner: RateRepository,
    private val rateData: RateData,
    private val listener: RateListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.rateLocalDataSource.saveRate(rateData)
    }
}
