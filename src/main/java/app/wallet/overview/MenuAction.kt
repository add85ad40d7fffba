package app.wallet.overview

/** The action buttons of the crypto wallet screen: which one was tapped. */
enum class MenuAction {
    BUY_CLICK,
    SELL_CLICK,
    SELL_CLICK_2,
    SWAP_CLICK,
    SWAP_CLICK_2,
    DEPOSIT_CLICK,
    SEND_CLICK,
    EARN_CLICK,
    RECURRING_BUY,
}
