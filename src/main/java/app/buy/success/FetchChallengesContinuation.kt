package app.buy.success

/**
 * Offers to save the card that paid, over the buy success screen.
 */
internal data object FetchChallengesContinuation : ConfirmEvent2
