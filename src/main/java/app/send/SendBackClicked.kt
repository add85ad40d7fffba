package app.send

/** The send screen's back button (app.state5.EventDispatchAction kind 7). */
data object SendBackClicked : SendUiEvent
