package intro

import app.buy.ScreenDeps

/** The intro screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class IntroViewModelFactory(val deps: ScreenDeps)
