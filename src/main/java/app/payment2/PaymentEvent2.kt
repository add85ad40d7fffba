package app.payment2

/** Sent by ScreenStepDispatcher kinds 24 and 25. */
data object PaymentEvent2 : PaymentUiEvent
