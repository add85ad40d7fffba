package app.repository

import com.google.gson.Gson
import com.jalronex.data.mappers.ProfileInfoMapper
import com.jalronex.data.mappers.ProfileMapper
import com.jalronex.data.mappers.RateMapper
import com.jalronex.data.mappers.WalletMapper
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.history.HistoryData
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.network.rate.NwRateData
import app.dispatchers.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import marks.SettingsSource
import app.ui.viewmodel.SocketManager

class RateRepositoryImpl2(
    val dispatchers: AppDispatchers,
    private val socketManager: SocketManager,
    val gson: Gson,
    val walletsMapper: WalletMapper,
    val profileMapper: ProfileMapper,
    private val profileInfoMapper: ProfileInfoMapper,
    val rateMapper: RateMapper
) : SettingsSource {


    /**
     * Listens on "/app/rates/<pairId>/exchange", so pairId "7" gives "/app/rates/7/exchange". Each
     * message is parsed to NwRateData and then mapped. flowOn runs this upstream work on
     * dispatchers.io, not in the collector's context.
     */
    override fun getExchangeRate(pairId: String): Flow<ExchangeRateData> {
        return socketManager
            .observeTopic("/app/rates/%s/exchange".format(pairId))
            .map { gson.fromJson(it, NwRateData::class.java) }
            .map { rateMapper.map(it) }
            .flowOn(dispatchers.io)
    }

    /**
     * Listens on "/app/rates/<currencyPair>/current" (the topic subscribeCurrentRate leaves); each
     * message is parsed to NwRateData and mapped for the pair's two currencies.
     */
    fun fetchRatesFlow(currencyPair: String, currencyFrom: Currency, currencyTo: Currency): Flow<RateData> {
        return socketManager
            .observeTopic("/app/rates/%s/current".format(currencyPair))
            .map { gson.fromJson(it, NwRateData::class.java) }
            .map { rateMapper.map(it, currencyFrom, currencyTo) }
            .flowOn(dispatchers.io)
    }

    override fun subscribeCurrentRate(pairId: String) {
        socketManager.unsubscribe("/app/rates/%s/current".format(pairId))
    }

    /** The events socket this data source listens on (the mediators leave topics through it). */
    val socketClient: SocketManager
        get() = socketManager

    /**
     * Listens on "/app/wallets/<walletUuid>/history" (the topic the history mediator leaves); each
     * message is parsed to HistoryData.
     */
    fun observeHistory(walletUuid: String): Flow<HistoryData> {
        return socketManager
            .observeTopic("/app/wallets/%s/history".format(walletUuid))
            .map { gson.fromJson(it, HistoryData::class.java) }
            .flowOn(dispatchers.io)
    }

    /**
     * The wallets of a profile's wallet-list message on the events socket: the message holds the
     * wallets' uuids (ResponseMappingCollector mode 8), and each wallet follows on its own topic
     * "/app/wallets/<uuid>/info" (mode 7), so a balance's change comes as it happens.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseWallets(json: String): Flow<List<com.jalronex.domain.entities.data.wallet.RpWalletData>> {
        val walletUuids = gson.fromJson(json, com.jalronex.domain.entities.network.wallet.NwWalletsResponse::class.java).walletUuids
        if (walletUuids.isEmpty()) return kotlinx.coroutines.flow.flowOf(emptyList())
        val wallets = walletUuids.map { IndexedFlowCollector(socketManager.observeTopic("/app/wallets/%s/info".format(it)), this, 4) as Flow<com.jalronex.domain.entities.data.wallet.RpWalletData> }
        return kotlinx.coroutines.flow.combine(wallets) { it.toList() }
    }
}
