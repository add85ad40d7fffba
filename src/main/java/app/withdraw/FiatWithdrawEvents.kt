package app.withdraw

/** The confirm screen is shown again: its view is logged with the amount. */
object ResumeEvent : FiatWithdrawEvent

/** The confirm button: the withdrawal is created from the loaded wallet and the form's values. */
object SubmitEvent : FiatWithdrawEvent

/** Builds the confirm screen's rows (amount, fee, bank account, arrival, reference). */
object ShowConfirmEvent : FiatWithdrawEvent

/** The back button of the confirm screen: logged, then the keyboard is hidden and the screen left. */
object BackEvent2 : FiatWithdrawEvent
