package accountcreation

/** Sent by app.melrizo.EventDispatchAction kind 24. */
data object AccountCreatedEvent : WalletEvent

/** Sent by app.melrizo.EventDispatchAction kind 25. */
data object AccountFailedEvent : WalletEvent
