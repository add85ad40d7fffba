package app.ui.transaction

import Ml.ErrorHandler
import Vm.DontShowOnHoldInteractor
import com.jalronex.application.ui.base.events.BaseEvent
import en.BaseInteractor
import ph.EventLogger
import app.viewmodel5.LogoutViewModel

class TransactionDetailViewModel(
    interactor: BaseInteractor,
    errorHandler: ErrorHandler,
    eventLogger: EventLogger
) : LogoutViewModel(interactor, errorHandler, eventLogger) {

    override fun onEvent(event: BaseEvent) {
        // Every event must be a CheckedChangedEvent and the interactor a DontShowOnHoldInteractor;
        // otherwise a ClassCastException is thrown.
        val checkedEvent = event as CheckedChangedEvent
        (interactor as DontShowOnHoldInteractor).preferences.setDontShowOnHoldFlag(checkedEvent.isChecked)
    }
}
