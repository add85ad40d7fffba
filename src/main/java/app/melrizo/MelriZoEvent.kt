package app.melrizo

/** Sent by ScreenStepDispatcher kind 29 and any unlisted kind. */
data object MelriZoEvent : WalletEvent
