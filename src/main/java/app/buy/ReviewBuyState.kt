/*
 * Holds the values shown on the buy review screen; MultiLambda kind 0 derives amountTo, fee, the
 * subtitle texts and the market order data from intentAmount and returns an updated copy.
 */
package app.buy

import app.keyboard.TextResolver
import app.zenrirex.Frequency
import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.payments.ZenriRex
import com.jalronex.domain.enums.VengaLocale

/**
 * Immutable, so every update is a copy; amounts are kept as already-formatted strings.
 */
data class ReviewBuyState(
    val headerTitleAsset: TextResolver,
    val currencyFrom: Currency?,
    val elbeTraBanner: ElbeTraBanner?,
    val euroSubtitleText: TextResolver,
    val currencyTo: Currency?,
    val currencyToSubtitleText: TextResolver,
    val intentAmount: Double,
    val amountTo: String,
    val fee: String,
    val feeSubtitleText: TextResolver,
    val amountSubtitleText: TextResolver,
    val confirmText: TextResolver,
    val marketOrderData: ExchangeMarketOrderData?,
    val vengaLocale: VengaLocale,
    val paymentOption: TextResolver,
    val zenriRexFrequency: Frequency?,
    val zenriRexSetup: ZenriRex.Setup?
) : BaseState()
