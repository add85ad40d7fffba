package ui.widgets

/**
 * The balance summary that the wallet overview and the dashboard show at their top; each kind of
 * summary is a class implementing it.
 */
interface Balance
