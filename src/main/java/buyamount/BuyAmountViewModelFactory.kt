package buyamount

import app.buy.ScreenDeps

/** The buy amount screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class BuyAmountViewModelFactory(val deps: ScreenDeps)
