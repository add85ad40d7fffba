/*
 * Casts the history repository to its concrete class to observe a wallet's history, or to reach
 * its socket client and unsubscribe from that wallet's history destination.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.mediators.HistoryMediator
import app.repository.RateRepositoryImpl2 as HistoryRemoteDataSourceImpl
import app.domain.HistoryRepository
import app.rates2.HistoryRepositoryImpl
import services.BinanceSocket as SocketClient

class HistoryMediatorImpl(
    private val historyRepository: HistoryRepository
): HistoryMediator {

    override fun getHistory(walletUuid: String) =
        (historyRepository as HistoryRepositoryImpl)
            .observeHistory(walletUuid)

    override suspend fun unsubscribeHistorySocket(walletUuid: String) {
        val remoteDataSource =
            (historyRepository as HistoryRepositoryImpl).remoteDataSource as HistoryRemoteDataSourceImpl
        // A walletUuid of "w1" gives "/app/wallets/w1/history".
        val destination = String.format("/app/wallets/%s/history", walletUuid)
        (remoteDataSource.socketClient as SocketClient).unsubscribe(destination)
    }

}
