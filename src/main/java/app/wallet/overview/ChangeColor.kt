package app.wallet.overview

/**
 * Colour of a wallet's daily change: green for a gain, red for a loss, gray for none.
 */
enum class ChangeColor {
    GREEN,
    RED,
    GRAY,
}
