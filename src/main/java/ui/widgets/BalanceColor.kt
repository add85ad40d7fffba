package ui.widgets

/** The colour a balance summary gives its daily change. */
enum class BalanceColor {
    GREEN,
    RED,
    ORANGE,
}
