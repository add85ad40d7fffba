package app.buy.ui

import app.dispatchers.AppDispatchers
import app.viewmodel5.BaseViewModel
import buyamount.BuyAmountState
import buyamountdomain.BuyAmountInteractor
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/** The buy amount screen's view model. */
class BuyAmountViewModel(
    dispatchers: AppDispatchers,
    interactor: BuyAmountInteractor,
    state: BuyAmountState,
) : BaseViewModel(dispatchers, interactor, state) {
    /** The amount changes the quote is recalculated for; the latest is kept for a later collector. */
    internal val effectFlow = MutableSharedFlow<AmountDiff>(replay = 1)

    /** Hands [event] to the view model's event handling. */
    fun dispatch(event: BaseEvent) = dispatchEvent(event)
}
