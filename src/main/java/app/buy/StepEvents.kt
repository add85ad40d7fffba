package app.buy

// The buy screens' own fixed events that ScreenStepDispatcher kinds 0 to 3 send.

/** Sent by ScreenStepDispatcher kind 0. */
data object Action : ScreenEvent2

/** Sent by ScreenStepDispatcher kind 1. */
data object ErrorCause : ScreenEvent2

/** Sent by ScreenStepDispatcher kind 2. */
data object AmountUiModel : ScreenEvent2

/** Sent by ScreenStepDispatcher kind 3: the error shown is cleared. */
data object ClearErrorEvent : ScreenEvent2
