package app.hunt.events

/**
 * Carries the hunt status current when the button was pressed.
 */
data class ButtonClicked(val huntState: TreasureHuntStatus2) : TioEvent
