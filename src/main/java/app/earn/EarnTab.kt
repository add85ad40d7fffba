package app.earn

/**
 * The two lists of the earn screen: offers to stake in, and the user's stakings.
 */
enum class EarnTab {
    OFFERS,
    STAKINGS,
}
