package buysuccess

import recurring.RecurringBuyFrequency

/** A screen of the buy success flow (BuySuccessActivity's stack). */
sealed interface BuySuccessScreen

/**
 * The bought transaction's success details: [zenriRexFrequency] is set for a recurring buy;
 * [isCardSaved] tells that a saved card paid.
 */
data class BuySuccessDetailsScreen(
    val walletUuid: String,
    val transactionUuid: String,
    val isCardSaved: Boolean,
    val zenriRexFrequency: RecurringBuyFrequency?,
) : BuySuccessScreen

/** How the success flow moves to a new stack: at once, without animation. */
class BuySuccessTransition
