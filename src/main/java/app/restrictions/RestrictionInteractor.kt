package app.restrictions

/** The interactor side that holds the AML checks (the mediators built on MediatorSupport). */
typealias RestrictionInteractor = app.auth8.MediatorSupport
