package coordinators

/** The sell (payout) flow's shared state, one for the application. */
typealias TransferCoordinator = app.sharedstate.CryptoStateHolder
