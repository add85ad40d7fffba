package app.repository

import api.WalletApi
import app.events.EventsV2Api
import com.jalronex.data.mappers.EventsMapper
import com.jalronex.data.mappers.WalletMapper

class WalletEventsRepositoryImpl(
    private val eventsApi: WalletApi,
    private val eventsV2Api: EventsV2Api,
    private val eventsMapper: EventsMapper,
    private val walletMapper: WalletMapper
) {

    suspend fun getWallet(walletId: String, userId:String) = walletMapper.map(eventsApi.getWalletInfo(walletId,userId))

    /**
     * Named arguments keep the two string parameters from being swapped.
     */
    suspend fun validateAddress(accountId: String, address: String) = eventsMapper.map(eventsApi.validateAddress(address = address, blockchainNetwork = accountId))

    /**
     * Goes through the V2 events API; unlike validateAddress, accountId may be null.
     */
    suspend fun validateAddressWithType(address: String, addressType: String,accountId: String?) = eventsMapper.map(eventsV2Api.validateAddressWithType(address = address, addressType = addressType, accountId = accountId))
}
