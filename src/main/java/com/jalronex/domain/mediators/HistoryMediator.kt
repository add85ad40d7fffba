/*
 * Declares a wallet's history stream, typed only as Flow<*>, and a suspend call that closes its
 * socket subscription.
 */
package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow

interface HistoryMediator {

    fun getHistory(walletUuid: String): Flow<*>

    suspend fun unsubscribeHistorySocket(walletUuid: String)
}
