package app.buy.ui

import app.dispatchers.AppDispatchers
import app.viewmodel5.BaseViewModel
import buyamount.BuyAmountState
import buyamountdomain.BuyAmountInteractor
import com.jalronex.application.ui.base.events.BaseEvent

/** The buy amount screen's view model. */
class BuyAmountViewModel(
    dispatchers: AppDispatchers,
    interactor: BuyAmountInteractor,
    state: BuyAmountState,
) : BaseViewModel(dispatchers, interactor, state) {
    /** Hands [event] to the view model's event handling. */
    fun dispatch(event: BaseEvent) = dispatchEvent(event)
}
