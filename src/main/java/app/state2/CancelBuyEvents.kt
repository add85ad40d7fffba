package app.state2

/** The user confirmed that the buy flow is to be cancelled. */
data object ConfirmEvent : UiEvent()

/** Loads the user's locale, which picks the language of the policy link. */
data object LoadLocaleEvent : UiEvent()

/** Where the cancel sheet sends the user once the view model has acted. */
sealed interface CancelBuyEffect : effects.UiEvent

/** Nothing was cancelled: back to the main screen. */
data object NavigateMain : CancelBuyEffect

/** The buy flow was cancelled on the server: on to the cancelled screen. */
data object NavigateCancelled : CancelBuyEffect
