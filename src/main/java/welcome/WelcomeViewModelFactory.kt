package welcome

import app.buy.ScreenDeps

/** The welcome screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class WelcomeViewModelFactory(val deps: ScreenDeps)
