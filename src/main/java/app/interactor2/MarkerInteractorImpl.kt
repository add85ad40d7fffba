package app.interactor2

/** The trading pairs screen's interactor under the name its view model casts it to. */
typealias MarkerInteractorImpl = interactors.ExchangePairsInteractorImpl
