/*
 * Declares Retrofit suspend calls whose paths are relative to the service's base URL. Every call
 * carries Authenticated, an alias of TokenHeader, so the interceptors that read a call's markers
 * treat all of them as made with the user's access token. An exchange is posted under its type and
 * then confirmed on a fixed path with the same body type. Fiat transactions are listed per wallet,
 * and a single one is fetched with both its wallet and transaction uuids.
 */
package apiv2

import api.annotations.Authenticated
import com.jalronex.domain.entities.network.exchange.ExchangeBodyResponse
import com.jalronex.domain.entities.network.exchange.ExchangeResponse
import com.jalronex.domain.entities.network.fiat.transaction.v2.NwFiatTransactionDataV2
import com.jalronex.domain.entities.network.fiat.transaction.v2.NwFiatTransactionsResponseV2
import com.jalronex.domain.entities.network.fiat.transaction.v2.NwTransactionUuid
import com.jalronex.domain.entities.network.transfer.NwTransferBody
import com.jalronex.domain.entities.network.wallet.NwWalletsResponseV2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The v2 operation calls that OperationRepository makes beside WalletTransferApi's: transfers,
 * exchanges, fiat transactions and the profile's crypto wallets.
 */
interface OperationV2Api {

    /**
     * The answer carries only an NwTransactionUuid, not the whole transfer.
     */
    @POST("processes/transfer")
    @Authenticated
    suspend fun createTransfer(@Body body: NwTransferBody): NwTransactionUuid

    /** [type] is the exchange type's name in lower case, e.g. "buy" or "sell". */
    @POST("processes/{type}")
    @Authenticated
    suspend fun exchange(
        @Path("type") type: String,
        @Body body: ExchangeBodyResponse,
    ): ExchangeResponse

    /**
     * The path is always exchange, whatever type the earlier exchange call used.
     */
    @POST("processes/exchange/confirm")
    @Authenticated
    suspend fun confirmExchange(@Body body: ExchangeBodyResponse): ExchangeResponse

    /**
     * walletUuid fills the path segment as given.
     */
    @GET("fiat-wallets/{walletUuid}/transactions")
    @Authenticated
    suspend fun getFiatTransactions(@Path("walletUuid") walletUuid: String): NwFiatTransactionsResponseV2

    /**
     * Both uuids are needed because the transaction is addressed under its wallet.
     */
    @GET("fiat-wallets/{walletUuid}/transactions/{transactionUuid}")
    @Authenticated
    suspend fun getFiatTransaction(
        @Path("walletUuid") walletUuid: String,
        @Path("transactionUuid") transactionUuid: String,
    ): NwFiatTransactionDataV2

    /**
     * Keyed by the profile's uuid, not by a wallet.
     */
    @GET("profiles/{profileUuid}/crypto-wallets")
    @Authenticated
    suspend fun getCryptoWalletUuids(@Path("profileUuid") profileUuid: String): NwWalletsResponseV2
}
