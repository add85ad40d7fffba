package app.buy.ui

/** Sent by ScreenStepDispatcher kind 9. */
data object BuyUiEvent : ScreenEvent2
