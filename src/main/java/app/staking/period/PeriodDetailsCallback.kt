/*
 * Receives the result of a view-model request and writes it into the view model: a rate in mode 0,
 * a staking in any other mode, then asks for the list to be rebuilt.
 */
package app.staking.period

import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.staking.Staking
import app.support.RateConverter

/**
 * Mode 0 handles a loaded rate; any other mode handles a loaded staking.
 */
class PeriodDetailsCallback(
    private val viewModel: PeriodDetailsViewModel,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val rateData = result as RateData
                viewModel.rate = RateConverter.toDouble(rateData.rate)
                viewModel.dispatchEvent(UpdateListEvent)
            }
            else -> {
                // Rate loading reads this staking, so it is stored before LoadRateEvent is sent.
                val stakingData = result as Staking
                viewModel.staking = stakingData
                viewModel.dispatchEvent(UpdateListEvent)
                viewModel.dispatchEvent(LoadRateEvent)
            }
        }
    }
}
