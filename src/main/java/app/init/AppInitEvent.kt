package app.init

/** The support screen's toolbar arrow (ScreenStepDispatcher kind 5). */
data object AppInitEvent : ScreenUiEvent
