package details

import app.buy.ScreenDeps

/** The payout details screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class DetailsViewModelFactory(val deps: ScreenDeps)
