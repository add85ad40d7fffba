package summary

import app.buy.ScreenDeps

/** The recurring-buy summary screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class SummaryViewModelFactory(val deps: ScreenDeps)
