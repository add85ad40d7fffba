package button

/** The main button's look, as the staking modify state names it. */
typealias ButtonMode = app.ui.buttons.ButtonStyle
