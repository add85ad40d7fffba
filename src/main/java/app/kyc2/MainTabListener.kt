package app.kyc2

/**
 * The host of the main tabs: the dashboard's exchange buttons ask it to open the exchange tab.
 */
interface MainTabListener {
    fun openExchange()
}
