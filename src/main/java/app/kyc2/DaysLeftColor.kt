package app.kyc2

/**
 * The colour of the tax banner's days-left count: orange while more than ten days remain, red
 * after.
 */
enum class DaysLeftColor {
    ORANGE,
    RED,
}
