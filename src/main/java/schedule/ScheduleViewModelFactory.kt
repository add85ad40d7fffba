package schedule

import app.buy.ScreenDeps

/** The recurring-buy schedule screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class ScheduleViewModelFactory(val deps: ScreenDeps)
