/*
 * Declares the Retrofit endpoints for wallets, transactions, transfers confirmed with one-time
 * codes, IBAN withdraw whitelists, card payments, recurring setups and stakings. Each suspend
 * method has its request built by Retrofit: Path values fill URL segments, Query values become
 * query parameters, and Body objects are serialized by the configured converter. A non-2xx status
 * throws HttpException rather than returning, so methods with no return type report success only
 * by completing. Every method carries the Authenticated marker, and some also carry Cached,
 * Retryable or Timed.
 */
package api

import api.annotations.Authenticated
import api.annotations.Cached
import api.annotations.Retryable
import api.annotations.Timed
import com.jalronex.domain.entities.network.exchange.ExchangeBodyResponse
import com.jalronex.domain.entities.network.exchange.ExchangeResponse
import com.jalronex.domain.entities.network.payment.NwCalculateFeeResponse
import com.jalronex.domain.entities.network.payment.NwCreatePaymentSessionBody
import com.jalronex.domain.entities.network.payment.NwCreatePaymentSessionResponse
import com.jalronex.domain.entities.network.payment.NwGetCardPaymentLimitResponse
import com.jalronex.domain.entities.network.payment.NwGetPaymentMethodsResponse
import com.jalronex.domain.entities.network.payment.NwGetPaymentStatusResponse
import com.jalronex.domain.entities.network.payment.NwLorlaTiaCreateSetupBody
import com.jalronex.domain.entities.network.payment.NwLorlaTiaCreateSetupResponse
import com.jalronex.domain.entities.network.payment.NwLorlaTiaGetStatusResponse
import com.jalronex.domain.entities.network.payment.NwUpdatePaymentMethodBody
import com.jalronex.domain.entities.network.payment.Provider
import com.jalronex.domain.entities.network.profile.NwEuroProductsAccessResponse
import com.jalronex.domain.entities.network.profile.NwFiatAccessResponse
import com.jalronex.domain.entities.network.staking.NwClaimBody
import com.jalronex.domain.entities.network.staking.NwStakeBody
import com.jalronex.domain.entities.network.staking.NwStakingChangeAmountBody
import com.jalronex.domain.entities.network.staking.NwStakingMeta
import com.jalronex.domain.entities.network.staking.NwStakingOffersResponse
import com.jalronex.domain.entities.network.staking.NwStakingRenewalBody
import com.jalronex.domain.entities.network.staking.NwStakingRewardsResponse
import com.jalronex.domain.entities.network.staking.NwStakingsResponse
import com.jalronex.domain.entities.network.staking.NwUnstakeBody
import com.jalronex.domain.entities.network.stories.NwStoriesSeriesResponse
import com.jalronex.domain.entities.network.transaction.NwLivenessCheckResponse
import com.jalronex.domain.entities.network.transaction.NwSignWalletLinkResponse
import com.jalronex.domain.entities.network.transaction.NwTransactionResponse
import com.jalronex.domain.entities.network.transaction.NwTransactionsResponse
import com.jalronex.domain.entities.network.transfer.NwAddressData
import com.jalronex.domain.entities.network.transfer.NwLimitsResponse
import com.jalronex.domain.entities.network.transfer.NwRecipientInfo
import com.jalronex.domain.entities.network.transfer.NwTransferFeeBody
import com.jalronex.domain.entities.network.transfer.NwTransferFeeResponse
import com.jalronex.domain.entities.network.transfer.NwTransferMetadata
import com.jalronex.domain.entities.network.transfer.NwTransferOtpBody
import com.jalronex.domain.entities.network.transfer.NwTransferOtpCheckBody
import com.jalronex.domain.entities.network.transfer.TransferOtpResponse
import com.jalronex.domain.entities.network.wallet.NwCreateIbanRequest
import com.jalronex.domain.entities.network.wallet.NwCreateIbanResponse
import com.jalronex.domain.entities.network.wallet.NwFiatWalletData
import com.jalronex.domain.entities.network.wallet.NwFiatWithdrawFeeResponse
import com.jalronex.domain.entities.network.wallet.NwFiatWithdrawIbansResponse
import com.jalronex.domain.entities.network.wallet.NwFiatWithdrawLimitsResponse
import com.jalronex.domain.entities.network.wallet.NwFiatWithdrawRequest
import com.jalronex.domain.entities.network.wallet.NwFiatWithdrawResponse
import com.jalronex.domain.entities.network.wallet.NwInitWallet
import com.jalronex.domain.entities.network.wallet.NwInitWalletBody
import com.jalronex.domain.entities.network.wallet.NwWhitelistIbanBody
import com.jalronex.domain.entities.network.wallet.NwFiatWithdrawIbanData
import com.jalronex.domain.entities.network.wallet.NwWalletsResponse
import com.jalronex.domain.enums.transaction.TransactionType
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit.create generates the implementation, and the interface itself keeps no state.
 */
interface WalletTransferApi {

    /**
     * profileUuid is percent-encoded into the path, so a value holding a slash stays one segment.
     */
    @GET("profiles/{profileUuid}/fiat-wallets")
    @Authenticated
    @Cached
    suspend fun getFiatWallets(
        @Path("profileUuid") profileUuid: String,
    ): NwWalletsResponse

    /**
     * Uses the same path as getFiatWallets but as a POST, sending NwCreateIbanRequest and
     * returning NwCreateIbanResponse; it is also marked Cached.
     */
    @POST("profiles/{profileUuid}/fiat-wallets")
    @Cached
    @Authenticated
    suspend fun createFiatWalletIban(
        @Path("profileUuid") profileUuid: String,
        @Body request: NwCreateIbanRequest,
    ): NwCreateIbanResponse

    /**
     * Kotlin flags every use of this method as deprecated with the given message. It returns the
     * same NwWalletsResponse type as getFiatWallets, read from the profile's wallets path.
     */
    @Deprecated("Legacy endpoint")
    @GET("profiles/{profileUuid}/wallets")
    @Authenticated
    @Cached
    suspend fun getProfileWallets(
        @Path("profileUuid") profileUuid: String,
    ): NwWalletsResponse

    /**
     * Sends a POST to the same wallets path as getProfileWallets, with an NwInitWalletBody, and
     * returns NwInitWallet.
     */
    @POST("profiles/{profileUuid}/wallets")
    @Authenticated
    @Cached
    suspend fun createWallet(
        @Path("profileUuid") profileUuid: String,
        @Body body: NwInitWalletBody,
    ): NwInitWallet

    /**
     * Keyed by wallet, not by profile: walletUuid alone selects the fiat wallet whose
     * NwFiatWalletData comes back.
     */
    @GET("fiat-wallets/{walletUuid}/info")
    @Authenticated
    suspend fun getFiatWalletInfo(
        @Path("walletUuid") walletUuid: String,
    ): NwFiatWalletData

    /**
     * The Kotlin parameter lang is sent as the languageKey query value, and seriesId fills the
     * path.
     */
    @GET("stories/series/{seriesId}")
    @Authenticated
    suspend fun getStoriesSeries(
        @Path("seriesId") seriesId: String,
        @Query("languageKey") lang: String,
    ): NwStoriesSeriesResponse

    /**
     * Posts an ExchangeBodyResponse serialized by the configured converter and returns
     * ExchangeResponse.
     */
    @POST("processes/exchange")
    @Authenticated
    suspend fun createExchange(
        @Body body: ExchangeBodyResponse,
    ): ExchangeResponse

    /**
     * Page-based listing: the Kotlin pageSize goes out as limit, so pageSize 20 and page 2 add
     * limit=20&page=2. transactionTypes, from and to are each sent as one string. Because every
     * parameter is non-null, each key is always present, and an empty string is still sent as, for
     * example, from= with no value.
     */
    @GET("wallets/{walletUuid}/transactions")
    @Authenticated
    suspend fun getWalletTransactions(
        @Path("walletUuid") walletUuid: String,
        @Query("transactionTypes") transactionTypes: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
    ): NwTransactionsResponse

    /**
     * Uses the same endpoint as getWalletTransactions but filters by profileUuid instead of
     * transactionTypes. Two methods can share one path because Retrofit builds a separate request
     * for each method.
     */
    @GET("wallets/{walletUuid}/transactions")
    @Authenticated
    suspend fun getWalletTransactionsByProfile(
        @Path("walletUuid") walletUuid: String,
        @Query("profileUuid") profileUuid: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("limit") pageSize: Int,
        @Query("page") page: Int,
    ): NwTransactionsResponse

    /**
     * Both UUIDs fill the path, so the transaction is looked up inside the given wallet.
     */
    @GET("wallets/{walletUuid}/transactions/{transactionUuid}")
    @Authenticated
    suspend fun getTransaction(
        @Path("walletUuid") walletUuid: String,
        @Path("transactionUuid") transactionUuid: String,
    ): NwTransactionResponse

    /**
     * A POST used for searching: NwAddressData travels in the body and the profile in the path; it
     * returns NwRecipientInfo and is marked Cached.
     */
    @POST("profiles/{profileUuid}/counterparties/search")
    @Authenticated
    @Cached
    suspend fun searchCounterparties(
        @Path("profileUuid") profileUuid: String,
        @Body addressData: NwAddressData,
    ): NwRecipientInfo

    /**
     * Reads the whitelist path that addWhitelistedIban posts to and that removeWhitelistedIbans
     * deletes from.
     */
    @GET("fiat-wallets/{walletUuid}/whitelist")
    @Authenticated
    suspend fun getFiatWithdrawIbans(
        @Path("walletUuid") walletUuid: String,
    ): NwFiatWithdrawIbansResponse

    /**
     * With Retrofit's default string conversion, amount is written by Double's toString, so 25.5
     * becomes amount=25.5.
     */
    @GET("fiat-wallets/{fiatWalletUuid}/withdrawals/fee")
    @Authenticated
    suspend fun getFiatWithdrawFee(
        @Path("fiatWalletUuid") fiatWalletUuid: String,
        @Query("amount") amount: Double,
    ): NwFiatWithdrawFeeResponse

    /**
     * Posts an NwFiatWithdrawRequest to the wallet's withdrawals path; getFiatWithdrawFee reads
     * the withdrawals/fee sub-path of the same wallet.
     */
    @POST("fiat-wallets/{walletUuid}/withdrawals")
    @Authenticated
    suspend fun createFiatWithdrawal(
        @Path("walletUuid") walletUuid: String,
        @Body request: NwFiatWithdrawRequest,
    ): NwFiatWithdrawResponse

    /**
     * transactionType is a TransactionType enum that becomes a path segment through Retrofit's
     * string conversion, by default its toString(). blockchainNetwork also fills the path, while
     * profileUuid and currencyCode are query values.
     */
    @GET("transactions/{transactionType}/blockchainNetwork/{blockchainNetwork}/limits")
    @Authenticated
    suspend fun getTransactionLimits(
        @Path("transactionType") transactionType: TransactionType,
        @Path("blockchainNetwork") blockchainNetwork: String,
        @Query("profileUuid") profileUuid: String,
        @Query("currencyCode") currencyCode: String,
    ): NwLimitsResponse

    /**
     * Posts an NwLorlaTiaCreateSetupBody to the profile's recurring-buys setups and carries
     * Retryable and Timed. getZenriRexStatus reads a setup back from the same path plus a
     * referenceId.
     */
    @POST("profiles/{profileUuid}/recurring-buys/setups")
    @Authenticated
    @Retryable
    @Timed
    suspend fun createZenriRexSetup(
        @Path("profileUuid") profileUuid: String,
        @Body body: NwLorlaTiaCreateSetupBody,
    ): NwLorlaTiaCreateSetupResponse

    /**
     * A GET that sends otpUuid and code as query values and has no return type, so finishing
     * without an exception is the only success signal.
     */
    @GET("processes/{processUuid}/otp-confirm")
    @Authenticated
    suspend fun confirmTransfer(
        @Path("processUuid") processUuid: String,
        @Query("otpUuid") otpUuid: String,
        @Query("code") code: String,
    )

    /**
     * The transactionUuid parameter fills the processes cancel path; this is a POST with no body
     * and no result.
     */
    @POST("processes/{transactionUuid}/cancel")
    @Authenticated
    suspend fun cancelTransfer(
        @Path("transactionUuid") transactionUuid: String,
    )

    /**
     * Posts an NwTransferOtpBody and returns TransferOtpResponse; its path is
     * submitTransferOtpCheck's processes/transfer with a confirmation suffix.
     */
    @POST("processes/transfer/confirmation")
    @Authenticated
    suspend fun requestTransferOtp(
        @Body nwTransferOtpBody: NwTransferOtpBody,
    ): TransferOtpResponse

    /**
     * Retrofit repeats the query key for each list element, so ["a","b"] becomes
     * whitelistUuids=a&whitelistUuids=b, and an empty list adds no whitelistUuids parameter at
     * all. The Kotlin name fiatWalletUuid fills the walletUuid path slot.
     */
    @DELETE("fiat-wallets/{walletUuid}/whitelist")
    @Authenticated
    suspend fun removeWhitelistedIbans(
        @Path("walletUuid") fiatWalletUuid: String,
        @Query("whitelistUuids") ibanUuids: List<String>,
    )

    /**
     * Limits are asked for by profile and currency, not by wallet, unlike getFiatWithdrawFee.
     */
    @GET("fiat-wallets/limits")
    @Authenticated
    suspend fun getFiatWithdrawLimits(
        @Query("profileUuid") profileUuid: String,
        @Query("currencyCode") currencyCode: String,
    ): NwFiatWithdrawLimitsResponse

    /**
     * Returns NwLivenessCheckResponse for the process named by transactionUuid, from one of two
     * per-process info paths.
     */
    @GET("processes/{transactionUuid}/kyt-liveness-check-info")
    @Authenticated
    suspend fun getLivenessCheckToken(
        @Path("transactionUuid") transactionUuid: String,
    ): NwLivenessCheckResponse

    /**
     * Reads NwSignWalletLinkResponse from the process's self-hosted-wallet-verification-info path.
     */
    @GET("processes/{transactionUuid}/self-hosted-wallet-verification-info")
    @Authenticated
    suspend fun getSignWalletLink(
        @Path("transactionUuid") transactionUuid: String,
    ): NwSignWalletLinkResponse

    /**
     * Profile-scoped and marked Cached, like getFiatAccess below it.
     */
    @GET("profiles/{profileUuid}/euro-products-access")
    @Authenticated
    @Cached
    suspend fun getEuroProductsAccess(
        @Path("profileUuid") profileUuid: String,
    ): NwEuroProductsAccessResponse

    /**
     * Returns NwFiatAccessResponse for the profile, from a path separate from
     * getEuroProductsAccess.
     */
    @GET("profiles/{profileUuid}/fiat-access")
    @Authenticated
    @Cached
    suspend fun getFiatAccess(
        @Path("profileUuid") profileUuid: String,
    ): NwFiatAccessResponse

    /**
     * Posts NwTransferMetadata for a process; the result is Unit, so only the status tells whether
     * the data was accepted.
     */
    @POST("processes/{transactionUuid}/counterparty-data")
    @Authenticated
    suspend fun updateCounterpartyData(
        @Path("transactionUuid") transactionUuid: String,
        @Body counterpartyData: NwTransferMetadata,
    )

    /** Adds [body]'s IBAN to the wallet's withdraw whitelist; the stored account comes back. */
    @POST("fiat-wallets/{walletUuid}/whitelist")
    @Authenticated
    suspend fun addWhitelistedIban(
        @Path("walletUuid") fiatWalletUuid: String,
        @Body body: NwWhitelistIbanBody,
    ): NwFiatWithdrawIbanData

    /** Checks [body]'s IBAN before it is added; the call fails for an IBAN the server refuses. */
    @POST("fiat-wallets/whitelist/validate")
    @Authenticated
    suspend fun validateWhitelistIban(
        @Body body: NwWhitelistIbanBody,
    )

    /**
     * A PUT with both UUIDs in the path and no body; the fiatWalletUuid parameter fills the
     * walletUuid slot.
     */
    @PUT("fiat-wallets/{walletUuid}/whitelist/default/{ibanUuid}")
    @Authenticated
    suspend fun setFiatWithdrawDefautIban(
        @Path("walletUuid") fiatWalletUuid: String,
        @Path("ibanUuid") ibanUuid: String,
    )

    /**
     * A POST that returns NwTransferFeeResponse for the NwTransferFeeBody it sends, so the
     * transfer details travel in the body rather than the query.
     */
    @POST("processes/transfer/charge")
    @Authenticated
    suspend fun getTransferFee(
        @Body nwTransferFeeBody: NwTransferFeeBody,
    ): NwTransferFeeResponse

    /**
     * Posts an NwTransferOtpCheckBody to processes/transfer. The result is Unit, so a non-2xx
     * status throws HttpException and anything else counts as accepted.
     */
    @POST("processes/transfer")
    @Authenticated
    suspend fun submitTransferOtpCheck(@Body nwTransferOtpCheckBody: NwTransferOtpCheckBody)

    /**
     * Posts an NwCreatePaymentSessionBody under the profile and returns
     * NwCreatePaymentSessionResponse.
     */
    @POST("profiles/{profileUuid}/payment/checkout/session")
    @Authenticated
    suspend fun createPaymentSession(
        @Path("profileUuid") profileUuid: String,
        @Body body: NwCreatePaymentSessionBody,
    ): NwCreatePaymentSessionResponse

    /**
     * provider is a Provider value that becomes the path segment through Retrofit's string
     * conversion; this read carries Retryable and Timed.
     */
    @GET("profiles/{profileUuid}/payment/{provider}/methods")
    @Authenticated
    @Retryable
    @Timed
    suspend fun getPaymentMethods(
        @Path("profileUuid") profileUuid: String,
        @Path("provider") provider: Provider,
    ): NwGetPaymentMethodsResponse

    /**
     * Deletes one saved method named by paymentMethodUuid, with no body and no result.
     */
    @DELETE("profiles/{profileUuid}/payment/checkout/methods/{paymentMethodUuid}")
    @Authenticated
    suspend fun deletePaymentMethod(
        @Path("profileUuid") profileUuid: String,
        @Path("paymentMethodUuid") paymentMethodUuid: String,
    )

    /**
     * A PATCH keyed by referenceId that shares the checkout/methods path prefix with
     * deletePaymentMethod; it sends an NwUpdatePaymentMethodBody and is marked Retryable.
     */
    @PATCH("profiles/{profileUuid}/payment/checkout/methods/{referenceId}")
    @Authenticated
    @Retryable
    suspend fun updatePaymentMethod(
        @Path("profileUuid") profileUuid: String,
        @Path("referenceId") referenceId: String,
        @Body body: NwUpdatePaymentMethodBody,
    )

    /**
     * With the default string conversion, fiatAmount is written by BigDecimal's toString, so 10.50
     * keeps its scale as fiatAmount=10.50; fiatCurrency is sent as a plain query string.
     */
    @GET("profiles/{profileUuid}/payment/{provider}/fee")
    @Authenticated
    @Timed
    suspend fun getPaymentFee(
        @Path("profileUuid") profileUuid: String,
        @Path("provider") provider: Provider,
        @Query("fiatAmount") fiatAmount: BigDecimal,
        @Query("fiatCurrency") fiatCurrency: String,
    ): NwCalculateFeeResponse

    /**
     * Marked Timed; returns NwLorlaTiaGetStatusResponse for the setup found under
     * createZenriRexSetup's path plus referenceId.
     */
    @GET("profiles/{profileUuid}/recurring-buys/setups/{referenceId}")
    @Authenticated
    @Timed
    suspend fun getZenriRexStatus(
        @Path("profileUuid") profileUuid: String,
        @Path("referenceId") referenceId: String,
    ): NwLorlaTiaGetStatusResponse

    /**
     * Together with getZenriRexStatus, this is keyed by profile plus referenceId rather than
     * by a transaction UUID.
     */
    @GET("profiles/{profileUuid}/payment/checkout/{referenceId}/details")
    @Authenticated
    @Timed
    suspend fun getPaymentStatus(
        @Path("profileUuid") profileUuid: String,
        @Path("referenceId") referenceId: String,
    ): NwGetPaymentStatusResponse

    /**
     * Lists a profile's stakings, with the profile placed after stakings/profiles/, while
     * getStakingOffers puts it directly after stakings/.
     */
    @GET("stakings/profiles/{profileUuid}")
    @Authenticated
    suspend fun getStakings(
        @Path("profileUuid") profileUuid: String,
    ): NwStakingsResponse

    /**
     * stakingUuid and profileUuid both fill the path, in that order.
     */
    @GET("stakings/{stakingUuid}/profiles/{profileUuid}")
    @Authenticated
    suspend fun getStakingMeta(
        @Path("stakingUuid") stakingUuid: String,
        @Path("profileUuid") profileUuid: String,
    ): NwStakingMeta

    /**
     * Reads the rewards path that claimStakingRewards posts to.
     */
    @GET("stakings/{stakingUuid}/rewards")
    @Authenticated
    suspend fun getStakingRewards(
        @Path("stakingUuid") stakingUuid: String,
    ): NwStakingRewardsResponse

    /**
     * Posts an NwClaimBody with no result, so success means completing without HttpException.
     */
    @POST("stakings/{stakingUuid}/rewards")
    @Authenticated
    suspend fun claimStakingRewards(
        @Path("stakingUuid") stakingUuid: String,
        @Body body: NwClaimBody,
    )

    /**
     * Posts an NwStakingChangeAmountBody to the amounts sub-path of one staking.
     */
    @POST("stakings/{stakingUuid}/amounts")
    @Authenticated
    suspend fun updateStakingAmount(
        @Path("stakingUuid") stakingUuid: String,
        @Body body: NwStakingChangeAmountBody,
    )

    /**
     * Sends a PATCH to the redemption sub-path with an NwStakingRenewalBody.
     */
    @PATCH("stakings/{stakingUuid}/redemption")
    @Authenticated
    suspend fun redeemStaking(
        @Path("stakingUuid") stakingUuid: String,
        @Body body: NwStakingRenewalBody,
    )

    /**
     * Posts an NwUnstakeBody to the terminations sub-path, with no result.
     */
    @POST("stakings/{stakingUuid}/terminations")
    @Authenticated
    suspend fun terminateStaking(
        @Path("stakingUuid") stakingUuid: String,
        @Body body: NwUnstakeBody,
    )

    /**
     * Returns NwStakingOffersResponse for the profile in the path.
     */
    @GET("stakings/{profileUuid}/offers")
    @Authenticated
    suspend fun getStakingOffers(
        @Path("profileUuid") profileUuid: String,
    ): NwStakingOffersResponse

    /**
     * Has no path or query values, so everything the server receives for the new staking is in
     * NwStakeBody.
     */
    @POST("stakings")
    @Authenticated
    suspend fun stake(
        @Body body: NwStakeBody,
    )

    /**
     * Takes no parameters, so the caller passes nothing here that changes which limits come back.
     */
    @GET("transactions/card-payments/limits")
    @Authenticated
    suspend fun getCardPaymentLimits(): NwGetCardPaymentLimitResponse
}
