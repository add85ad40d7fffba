package payout

import app.buy.ScreenDeps

/** The payout screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class PayoutViewModelFactory(val deps: ScreenDeps)
