package getverified

import app.buy.ScreenDeps

/** The get-verified screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class GetVerifiedViewModelFactory(val deps: ScreenDeps)
