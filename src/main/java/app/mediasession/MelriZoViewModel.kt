package app.mediasession

import app.flow3.HuntInteractor
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.mediators.MelriZoMediator
import app.state.BaseState

class MelriZoViewModel(
    interactor: HuntInteractor,
    val melriZoMediator: MelriZoMediator
) : BaseViewModel(
    interactor = interactor,
    initialState = BaseState()
) {

    /**
     * Back does not simply close the screen. It activates the hunt first and only then emits
     * NavigateBackAction, with no loader and no error handler.
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is BackAction -> launchCoroutine(event) {
                ActivateHuntCoroutine(this@MelriZoViewModel).invoke()
            }.apply { showLoader = false }.launch()
        }
    }

}
