/*
 * Wraps two wallet APIs as a SessionStorage: wallet info goes through the wallet mapper, address
 * checks through the events mapper. validateAddress checks against a blockchain network, while
 * validateAddressV2 delegates to validateAddressWithType on the V2 API, which sends the address
 * type and an optional account id.
 */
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
) : SessionStorage {

    suspend fun getWallet(walletId: String, userId:String) = walletMapper.map(eventsApi.getWalletInfo(walletId,userId))

    override suspend fun validateAddress(address: String, blockchainNetwork: String) = eventsMapper.map(eventsApi.validateAddress(address = address, blockchainNetwork = blockchainNetwork))

    suspend fun validateAddressWithType(address: String, addressType: String,accountId: String?) = eventsMapper.map(eventsV2Api.validateAddressWithType(address = address, addressType = addressType, accountId = accountId))

    override suspend fun validateAddressV2(address: String, addressType: String, accountId: String?) =
        validateAddressWithType(address, addressType, accountId)
}
