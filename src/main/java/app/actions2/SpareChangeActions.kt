package app.actions2

import effects.UiEvent

/** The spare change view model asks its screen to go back. */
object BackAction : UiEvent
