package app.kyc2

/**
 * The host of the main tabs: the dashboard's exchange buttons ask it to open the exchange tab, the
 * wallet tab's buy the dashboard's Buy.
 */
interface MainTabListener {
    fun openExchange()

    fun openBuy()
}
