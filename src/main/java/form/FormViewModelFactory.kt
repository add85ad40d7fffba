package form

import app.buy.ScreenDeps

/** The payout form screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class FormViewModelFactory(val deps: ScreenDeps)
