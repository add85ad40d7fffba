package language

import app.buy.ScreenDeps

/** The language screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class LanguageViewModelFactory(val deps: ScreenDeps)
