package app.buy.success

import app.zenrirex.Frequency

/**
 * The wallet and transaction the screen shows, sent each time the screen starts; the frequency is
 * set only for a recurring buy.
 */
internal data class DataEvent(
    val walletUuid: String,
    val transactionUuid: String,
    val isZenriRex: Boolean,
    val zenriRexFrequency: Frequency?,
) : BuySuccessEvent
