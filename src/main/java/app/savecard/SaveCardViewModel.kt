/*
 * Drives the save-card sheet: a try-again click puts the default card into loading, then runs
 * setDefaultCard in a coroutine. The two result handlers update state, branch 0 with the
 * celebration effect and branch 1 with the save-card error.
 */
package app.savecard

import com.jalronex.application.ui.base.events.BaseEvent
import app.viewmodel5.BaseViewModel
import app.payment.SaveCardInteractor
import app.state.BaseState

class SaveCardViewModel(
    interactor: SaveCardInteractor,
    initialState: BaseState,
) : BaseViewModel(
    interactor = interactor,
    initState = initialState,
) {

    /** The sheet's state, as the fragment collects it. */
    val uiState get() = stateFlow

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is SaveCardEvent.OnTryAgainClick -> {
                // Updated before the launch, so loading comes before either handler's update.
                updateState {
                    setDefaultCardLoading()
                }
                launchCoroutine(event) { setDefaultCard(this@SaveCardViewModel) }
                    .setForceHandleDownstream(false)
                    .launchWithErrorHandler(
                        SaveCardResultHandler(0, this),
                        SaveCardResultHandler(1, this),
                    )
            }
        }
    }
}
