package app.convert

/**
 * What the main screen's toolbar shows as its title: a welcome with the user's name or the balance.
 */
sealed interface ToolbarTitleState
