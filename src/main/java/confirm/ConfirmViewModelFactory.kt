package confirm

import app.buy.ScreenDeps

/** The buy confirmation screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class ConfirmViewModelFactory(val deps: ScreenDeps)
