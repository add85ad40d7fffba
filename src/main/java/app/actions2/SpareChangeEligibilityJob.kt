/*
 * Runs as the suspend body that SpareChangeViewModel launches for an eligibility event. It reaches
 * services through the view model's interactor and reports back through the view model's state and
 * event channels.
 */
package app.actions2

import app.common.StateUpdates
import app.events7.NotEligibleEvent
import app.flow.FlowUtils
import com.jalronex.domain.enums.analytics.AnalyticType

/** Logs the tap and remembers the spare change flag when eligible, otherwise reports ineligibility. */
class SpareChangeEligibilityJob(private val viewModel: SpareChangeViewModel): suspend () -> Unit {
    override suspend operator fun invoke() {
        // Suspends until the connection flow yields its first value, and that value alone picks
        // the branch.
        if (FlowUtils.awaitFirst(viewModel.interactor.repository.isConnected)) {
            viewModel.interactor.analytics.logEvent("pre_mrkt_spare_change_tap", null, AnalyticType.FIREBASE)
            viewModel.interactor.preferenceStorage.putBoolean("spr_chg", true)
            viewModel.updateState(StateUpdates(20))
        }
        else viewModel.dispatchEvent(NotEligibleEvent)
    }
}
