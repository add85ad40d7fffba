/*
 * Starts the on-hold subscription through subscribe, streams on-hold transactions, and fetches a
 * liveness token for each transaction.
 */
package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow

interface TransactionOnHoldMediator {
    fun subscribe()

    fun subscribeTransactionsOnHold(): Flow<*>

    suspend fun getLivenessCheckToken(txUuid: String): String?

    var dontShowOnHoldFlag: Boolean
}
