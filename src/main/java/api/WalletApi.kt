/*
 * Reads a wallet's history and info and validates a blockchain address. Every call is marked
 * @Authorized.
 */
package api

import api.annotations.Authorized
import com.jalronex.domain.entities.data.history.HistoryData
import com.jalronex.domain.entities.network.validate.AddressValidationResponse
import com.jalronex.domain.entities.network.wallet.NwWalletData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {

    /**
     * The wallet is named in the path and profileUuid goes as a query parameter; getWalletInfo
     * follows the same pattern.
     */
    @Authorized
    @GET("wallets/{walletUuid}/history")
    suspend fun getWalletHistory(
        @Path(value = "walletUuid") walletUuid: String,
        @Query("profileUuid") profileUuid: String
    ): HistoryData

    @Authorized
    @GET("wallets/{walletUuid}/info")
    suspend fun getWalletInfo(
        @Path(value = "walletUuid") walletUuid: String,
        @Query("profileUuid") profileUuid: String
    ): NwWalletData

    /**
     * The address is URL-encoded into the path segment, and the network is sent as a query
     * parameter.
     */
    @Authorized
    @GET("validations/addresses/{address}")
    suspend fun validateAddress(
        @Path(value = "address") address: String,
        @Query("blockchainNetwork") blockchainNetwork: String
    ): AddressValidationResponse

}
