/*
 * Holds one Transaction and three RateData fields of the same type, told apart only by their
 * names: current, transaction and fee.
 */
package com.jalronex.domain.entities.screens.transaction

import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transaction.Transaction

data class TransactionScreenData (
    val transaction: Transaction,
    val currentRateData: RateData,
    val transactionRateData: RateData,
    val feeRateData: RateData,
)
