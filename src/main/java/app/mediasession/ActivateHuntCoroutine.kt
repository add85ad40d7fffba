/*
 * Runs the work behind BackAction. It activates the treasure hunt event and tracks the campaign
 * start, then asks the screen to navigate back.
 */
package app.mediasession

import com.jalronex.domain.enums.analytics.AnalyticType

class ActivateHuntCoroutine(
    private val viewModel: MelriZoViewModel,
) {
    suspend operator fun invoke() {
        viewModel.melriZoMediator.activateTreasureHuntEvent()
        viewModel.interactor.tracker.track(
            eventName = "start_challenge",
            eventProperties = mapOf("name" to "dh_santjordi_campaign"),
            service = AnalyticType.CUSTOMER_IO
        )
        // Emitted last, so navigation happens only if activation and tracking return without
        // throwing.
        viewModel.emitUiEvent(NavigateBackAction)
    }
}
