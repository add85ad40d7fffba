package app.earn

// The earn screen's fixed events that ScreenStepDispatcher kinds 17, 20 and 21 send.

/** Sent by ScreenStepDispatcher kind 17. */
data object EarnEvent : ScreenEvent2

/** Sent by ScreenStepDispatcher kind 20. */
data object EarnEvent2 : ScreenEvent2

/** Sent by ScreenStepDispatcher kind 21. */
data object EarnEvent3 : ScreenEvent2
