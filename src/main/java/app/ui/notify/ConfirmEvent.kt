package app.ui.notify

/** Loads the user's locale into the waiting-deposit state (sent by app.ui.exchange.WalletEffectHandler kind 10). */
data object ConfirmEvent : NotificationEvent
