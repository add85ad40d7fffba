/*
 * Holds one transaction record as a flat, immutable set of fields at the database layer: core
 * transfer data, then optional fiat, counterpart ("correspondent"), provider and staking or
 * challenge values, left null when they do not apply.
 */
package com.jalronex.domain.entities.database.transaction

/**
 * Type, status, direction and currency codes are plain Strings, so construction checks nothing.
 * Only balanceAfter has a default, so it becomes 0.0 when omitted. The generated equals and copy
 * cover every field, including the Double amounts.
 */
data class DbTransactionData(
    val uuid: String,
    val type: String,
    val timeInMillis: Long,
    val terminatedAt: Long?,
    val status: String,
    val amount: Double,
    val fee: Double,
    val feeCurrencyCode: String?,
    val balanceAfter: Double = 0.0,
    val cryptoCurrencyCode: String,
    val cryptoCurrencyNetwork: String,
    val description: String,
    /* It's optional field */
    val transactionId: String?,
    val orderId: String,
    /* It's optional field */
    val receiverAddress: String?,
    /* It's optional field */
    val senderAddress: String?,
    val direction: String?,
    /* It's optional field */
    val personalNote: String?,
    /* It's optional field */
    val incomingTransactionId: String?,
    val fiatAmount: Double?,
    val fiatCurrencyCode: String?,
    /* It's optional field */
    val address: String?,
    val correspondentAmount: Double?,
    val correspondentCryptoCurrencyCode: String?,
    /* It's optional field */
    val correspondentAddress: String?,
    val correspondentNetwork: String?,
    val provider: String?,
    val providerTransactionId: String?,
    val walletUuid: String,
    //Staking fields
    val startDate: Long?,
    val apr: Double?,
    val stakingPeriod: Int?,
    val stakingType: String?,
    val processingTime: Int?,
    val renewalMode: String?,
    val amountStaked: Double?,
    val rewards: Double?,
    val rate: Double?,
    val challengeUuid: String?,
    val challengeName: String?
)
