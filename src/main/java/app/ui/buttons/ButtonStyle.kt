package app.ui.buttons

/**
 * The look of a Compose screen's main button: the staking modify screen's continue button is
 * orange to add assets and black to remove them (its content maps the look to a palette).
 */
enum class ButtonStyle {
    PRIMARY_ORANGE,
    PRIMARY_BLACK,
}
