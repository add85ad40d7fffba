package schedule

import app.dispatchers.AppDispatchers
import app.viewmodel5.BaseViewModel
import scheduledomain.ScheduleInteractor

/** The recurring-buy schedule screen's view model. */
class ScheduleViewModel(
    dispatchers: AppDispatchers,
    interactor: ScheduleInteractor,
    state: ScheduleState,
) : BaseViewModel(dispatchers, interactor, state) {
    /** Set by the factory once the view model is built and bound to its screen. */
    var initialized: Boolean = false
}
