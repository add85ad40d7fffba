/*
 * Handles the hunt screen's events: a BackAction launches ActivateHuntCoroutine, which activates
 * the hunt, tracks it and emits NavigateBackAction.
 */
package app.mediasession

import app.hunt.interactor.MelriZoInteractor
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.mediators.MelriZoMediator
import app.state.BaseState

class MelriZoViewModel(
    override val interactor: MelriZoInteractor,
    val melriZoMediator: MelriZoMediator
) : BaseViewModel(
    interactor = interactor,
    initState = BaseState()
) {

    override fun onEvent(event: BaseEvent) {
        // Only BackAction is matched; every other event passes through without effect.
        when (event) {
            is BackAction -> launchCoroutine(event) {
                ActivateHuntCoroutine(this@MelriZoViewModel).invoke()
            }.apply { enabled = false }.launch()
        }
    }

}
