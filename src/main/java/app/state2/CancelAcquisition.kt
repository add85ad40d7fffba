/*
 * Cancels the current acquisition through the interactor's API, then opens the cancelled screen;
 * otherwise it navigates to main.
 */
package app.state2

import app.state2.CancelBuyInteractor as ValueProvider
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow

internal suspend fun CancelBuyViewModel.cancelAcquisition() {
    val sharedState = coordinator.state.value
    val uuid = sharedState?.uuid

    // A missing state, a blank uuid or a flow still at GET_STARTED skips the API call.
    if (sharedState == null || uuid.isNullOrBlank() || sharedState.buyFlow?.status == UserAcquisitionFlow.Status.GET_STARTED) {
        emitUiEvent(NavigateMain)
        return
    }

    (interactor as ValueProvider).acquisitionApi.cancelAcquisition(sharedState.uuid)
    emitUiEvent(NavigateCancelled)
}
