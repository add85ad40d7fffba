package elbetra

import app.buy.ScreenDeps

/** The trade-only screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class ElbeTraViewModelFactory(val deps: ScreenDeps)
