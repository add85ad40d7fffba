package app.events.base

/** The close button (app.state5.EventDispatchAction kind 5). */
data object CloseClicked : AppEvent
