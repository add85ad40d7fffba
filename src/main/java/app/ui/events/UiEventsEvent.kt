package app.ui.events

/** The close button of the order-cancelled screen (ScreenStepDispatcher kinds 11 and 12). */
data object UiEventsEvent : ScreenEvent2
