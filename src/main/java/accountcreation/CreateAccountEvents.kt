package accountcreation

/** The create button: the account's IBAN is created in the state's currency. */
object DismissAction : WalletEvent

/** The back button. */
object BackEvent3 : WalletEvent

/** The screen closes. */
object BackAction : CreateAccountEvent
