package app.ui.reducers

/** What the older deposit details rows send to their screen (copy taps). */
typealias VersionedEvent = app.welrazo.WalletEvent
