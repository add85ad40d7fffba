package app.state2

/** Sent by ScreenStepDispatcher kind 10. */
data object StateEvent2 : UiEvent()
