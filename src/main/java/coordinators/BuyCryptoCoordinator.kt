package coordinators

/** The buy flow's shared state, one for the application. */
typealias BuyCryptoCoordinator = app.sharedstate.BuyCryptoStateHolder
