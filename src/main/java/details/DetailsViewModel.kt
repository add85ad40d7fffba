package details

import app.dispatchers.AppDispatchers
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import formdomain.DetailsInteractor

/** The payout details screen's view model. */
class DetailsViewModel(
    dispatchers: AppDispatchers,
    interactor: DetailsInteractor,
    state: DetailsState,
) : BaseViewModel(dispatchers, interactor, state) {
    /** Hands [event] to the view model's event handling. */
    fun dispatch(event: BaseEvent) = dispatchEvent(event)
}
