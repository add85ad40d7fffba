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
}
