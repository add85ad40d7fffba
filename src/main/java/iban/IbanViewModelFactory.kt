package iban

import app.buy.ScreenDeps

/** The IBAN screen's view-model factory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class IbanViewModelFactory(val deps: ScreenDeps)
