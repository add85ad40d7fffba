package com.jalronex.domain.entities.data.buycrypto

import com.jalronex.domain.entities.data.currency.Currency

/**
 * Amounts stay strings beside the numeric intentAmount; buyFlow may be null.
 */
data class BuyCryptoSharedState(
    val uuid: String,
    val flowType: UserAcquisitionFlow.Type,
    val currencyFrom: Currency.Fiat,
    val currencyTo: Currency,
    val amountFrom: String,
    val amountTo: String,
    val intentAmount: Double,
    val buyFlow: UserAcquisitionFlow.BuyCryto?,
) {
    /**
     * The challenge mediator's form: the flow's id and type, the fiat paid and the crypto bought,
     * the source amount's text, the target's text, the amount paid as a number and the flow.
     */
    constructor(
        flowId: String,
        flowType: UserAcquisitionFlow.Type,
        fiat: Currency.Fiat,
        crypto: Currency.Crypto,
        sourceAmountString: String,
        targetCryptoAddress: String,
        formattedFiatWalletBalance: Double,
        flow: UserAcquisitionFlow.BuyCryto?,
    ) : this(flowId, flowType, fiat, crypto as Currency, sourceAmountString, targetCryptoAddress, formattedFiatWalletBalance, flow)

    /** The buy review's form of [copy]: the acquisition flow resolved for the buy, and its id. */
    fun copy(exchangeOrderId: String, buyCryto: UserAcquisitionFlow.BuyCryto?) = copy(uuid = exchangeOrderId, buyFlow = buyCryto)
}
