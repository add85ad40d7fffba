package recurring

import app.buy.ScreenDeps

/** The recurring-buy screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class RecurringBuyViewModelFactory(val deps: ScreenDeps)
