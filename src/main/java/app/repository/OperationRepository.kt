/*
 * Provides suspend calls for wallet transfers, exchanges, fiat wallets, withdrawals and staking.
 * Each call sends one request through WalletTransferApi or OperationV2Api, then either passes the
 * reply to a mapper or reads a single field from it. The injected APIs and mappers are the only
 * state. Several later members just forward to earlier ones under other names or argument types,
 * so changing a base method also changes its aliases. Exceptions from the APIs, the mappers or the
 * lookups here that can throw are not caught and reach the caller.
 */
package app.repository

import api.WalletTransferApi
import com.jalronex.domain.entities.data.currency.CurrencyCode
import apiv2.OperationV2Api
import com.jalronex.data.mappers.CounterpartyDataMapper
import com.jalronex.data.mappers.FiatTransactionMapper
import com.jalronex.data.mappers.FiatWalletMapper
import com.jalronex.data.mappers.ProfileMapper
import com.jalronex.data.mappers.StakingMapper
import com.jalronex.data.mappers.TransferMapper
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.entities.data.staking.EarnedAmount
import com.jalronex.domain.entities.data.staking.StakingMeta
import com.jalronex.domain.entities.data.staking.StakingReward
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.network.exchange.ExchangeBodyResponse
import com.jalronex.domain.entities.network.transfer.NwAddressData
import com.jalronex.domain.entities.network.transfer.NwTransferBody
import com.jalronex.domain.entities.network.transfer.NwTransferFeeBody
import com.jalronex.domain.entities.network.transfer.NwTransferOtpBody
import com.jalronex.domain.entities.network.wallet.NwCreateIbanRequest
import com.jalronex.domain.entities.network.wallet.NwFiatWithdrawRequest
import com.jalronex.domain.entities.network.wallet.NwInitWalletBody
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.transaction.TransactionType
import marks.Marker
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds no mutable state: every member reads only the constructor's APIs and mappers. operationApi
 * is public, so callers can also reach the v1 API directly.
 */
class OperationRepository(
    val operationApi : WalletTransferApi,
    private val operationV2Api: OperationV2Api,
    private val transferMapper : TransferMapper,
    private val stakingMapper: StakingMapper,
    private val fiatWalletMapper: FiatWalletMapper,
    private val fiatTransactionMapper: FiatTransactionMapper,
    private val profileMapper: ProfileMapper,
    private val couterpartyDataMapper: CounterpartyDataMapper
) : Marker {

    /**
     * Passes profileUuid before walletUuid to getTransactionLimits, which is the reverse of this
     * method's own parameter order. The reply goes through transferMapper.
     */
    suspend fun getTransferLimits(type: TransactionType, walletUuid : String, profileUuid : String, currencyCode: String) =
        transferMapper.map(operationApi.getTransactionLimits(type, profileUuid, walletUuid, currencyCode))

    /**
     * A null counterparty is sent as null; otherwise the counterparty mapper converts it. Only the
     * created transaction's uuid is taken from the v2 reply.
     */
    suspend fun createTransfer(walletUuid: String, address : String, amount: String, counterparty : TransferCounterpartyData?) =
        operationV2Api.createTransfer(NwTransferBody(walletUuid, address, amount, counterparty?.let { couterpartyDataMapper.map(it) })).transactionUuid

    /**
     * Returns just the reply's success flag, not a mapped object.
     */
    suspend fun checkEuroProductsAccess(profileUuid: String) = operationApi.getEuroProductsAccess(profileUuid).success

    suspend fun fetchFiatAccess(profileUuid: String) = profileMapper.map(operationApi.getFiatAccess(profileUuid))

    /**
     * Wraps the currency string in NwCreateIbanRequest and maps the reply through
     * fiatWalletMapper. The CurrencyCode overload below forwards here.
     */
    suspend fun createIban(profileUuid: String, currency: String) = fiatWalletMapper.map(operationApi.createFiatWalletIban(profileUuid, NwCreateIbanRequest(currency)))

    /**
     * The access token goes into the request body together with network and currency, and only the
     * new wallet's address is returned.
     */
    suspend fun initWallet(accessToken: String, profileUuid: String, network: String, currencyCode: String) =
        operationApi.createWallet(profileUuid, NwInitWalletBody(accessToken, network, currencyCode)).address

    /**
     * Uses the v1 createExchange endpoint, whereas exchangeCrypto uses the v2 exchange endpoint
     * with a type segment. Both replies pass through transferMapper.
     */
    suspend fun createExchange(fromWalletUuid: String, toWalletUuid: String, amount: String, paymentType: ExchangePaymentData.Type) =
        transferMapper.map(operationApi.createExchange(ExchangeBodyResponse(fromWalletUuid, toWalletUuid, amount, paymentType)))

    /**
     * Kotlin's lowercase() does not depend on the device locale, so a constant named ABC_DEF is
     * always sent as abc_def.
     */
    suspend fun exchangeCrypto(fromWalletUuid: String, toWalletUuid: String, amount: String, paymentType: ExchangePaymentData.Type, exchangeType: ExchangeType) =
        transferMapper.map(operationV2Api.exchange(exchangeType.name.lowercase(), ExchangeBodyResponse(fromWalletUuid, toWalletUuid, amount, paymentType)))

    /**
     * The Double amount is sent as it is, without the minor-unit rounding that getTransferFee
     * applies. Only the withdrawal's uuid is returned.
     */
    suspend fun createFiatWithdraw(profileUuid: String, walletUuid: String, currency: String, iban: String, amount: Double, paymentReference: String) =
        operationApi.createFiatWithdrawal(walletUuid, NwFiatWithdrawRequest(profileUuid, iban, currency, amount, paymentReference)).uuid

    /**
     * Maps the search reply through the same counterparty mapper that createTransfer uses.
     * getCounterparty forwards here.
     */
    suspend fun getRecipientInfo(profileUuid: String, nwAddressData: NwAddressData) =
        couterpartyDataMapper.map(operationApi.searchCounterparties(profileUuid, nwAddressData))

    /**
     * The amount is rounded HALF_UP to the currency's minor unit before sending. For example,
     * 12.345 with minorUnit 2 becomes 12.35, and with minorUnit 0 it becomes 12.
     */
    suspend fun getTransferFee(transferData : TransferData, profileUuid: String, walletUuid: String) =
        transferMapper.map(operationApi.getTransferFee(NwTransferFeeBody(profileUuid, walletUuid, transferData.receiverAddress,
            transferData.walletData.currency.code.value, transferData.walletData.currency.network,
            BigDecimal.valueOf(transferData.amount).setScale(transferData.walletData.currency.minorUnit, RoundingMode.HALF_UP),
            transferData.description, transferData.blockchain, transferData.isInternal)))

    /**
     * Hands the wallet, both filter lists and the v2 item list to fiatTransactionMapper.
     * getFiatTransaction uses the same mapper on a single fetched transaction.
     */
    suspend fun getFiatTransactions(walletData: FiatWalletData, filterStatusDomain : List<Currency.Fiat>, filterTypeDomain : List<Currency.Crypto>) =
        fiatTransactionMapper.map(walletData, filterStatusDomain, filterTypeDomain, operationV2Api.getFiatTransactions(walletData.uuid).items)

    suspend fun getFiatTransaction(transactionUuid : String, walletData: FiatWalletData, filterStatusDomain : List<Currency.Fiat>, filterTypeDomain : List<Currency.Crypto>) =
        fiatTransactionMapper.map(walletData, filterStatusDomain, filterTypeDomain, operationV2Api.getFiatTransaction(walletData.uuid, transactionUuid))

    suspend fun getFiatWallet(walletUuid: String) = fiatWalletMapper.map(operationApi.getFiatWalletInfo(walletUuid))

    /**
     * Returns the raw uuid list without mapping.
     */
    suspend fun fetchWalletUuids(profileUuid: String) = operationApi.getFiatWallets(profileUuid).walletUuids

    /** The profile's fiat wallet uuids (the wallets' store names [fetchWalletUuids] so). */
    suspend fun getFiatWallets(profileUuid: String) = fetchWalletUuids(profileUuid)

    /**
     * Returns only feeAmount from the reply.
     */
    suspend fun getFiatWithdrawFee(walletUuid: String, amount: Double) = operationApi.getFiatWithdrawFee(walletUuid, amount).feeAmount

    /**
     * Maps each IBAN entry on its own, so an empty ibans list gives an empty result.
     */
    suspend fun getFiatWithdrawIbans(walletUuid: String) = operationApi.getFiatWithdrawIbans(walletUuid).ibans.map {
        fiatWalletMapper.map(it)
    }

    /**
     * The !! throws NullPointerException when the limits map has no key equal to currencyCode, so
     * the code passed in must match the server's key exactly.
     */
    suspend fun getFiatWithdrawLimit(walletUuid: String, currencyCode: String) =
        fiatWalletMapper.map(operationApi.getFiatWithdrawLimits(walletUuid, currencyCode).limits[currencyCode]!!)

    suspend fun getLivenessToken(walletUuid: String) = operationApi.getLivenessCheckToken(walletUuid).token

    /**
     * Builds each StakingReward directly from the item's fields, keeping the server's order and
     * using no mapper.
     */
    suspend fun getStakingRewards(walletUuid: String) = operationApi.getStakingRewards(walletUuid).items.map {
        StakingReward(it.uuid, it.transactionUuid, it.creationDate, it.amount, it.status)
    }

    /**
     * StakingMeta receives maxLimit before minLimit, in that positional order.
     */
    suspend fun getStakingMeta(profileUuid: String, walletUuid: String) = operationApi.getStakingMeta(profileUuid, walletUuid).let {
        StakingMeta(it.unclaimedRewards, it.maxLimit, it.minLimit)
    }

    /**
     * Only the reply's items are passed to stakingMapper, together with the crypto currency list.
     */
    suspend fun getStakingOffers(profileUuid: String, currency : List<Currency.Crypto>) = operationApi.getStakingOffers(profileUuid).let {
        stakingMapper.mapOffers(it.items, currency)
    }

    // Throws NoSuchElementException when no fiat currency matches the earned amount's currency code
    suspend fun getStakings(profileUuid: String, currency : List<Currency.Crypto>, listFiat : List<Currency.Fiat>) = operationApi.getStakings(profileUuid).let {
        // The result is a Pair with the mapped stakings first and EarnedAmount second. The fiat
        // chosen is the first entry in listFiat whose systemCode equals the earned currency code,
        // so if there are duplicates the earlier one wins.
        stakingMapper.mapStakings(it.items, currency) to it.earnedAmount.let { earned ->
            listFiat.first {filter -> filter.systemCode == earned.currencyCode }.let { fiat ->
                EarnedAmount(fiat, earned.amount)
            }
        }
    }

    /**
     * Reads crypto wallet uuids from the v2 API, while getWalletUuids2 reads the profile's wallet
     * uuids from the v1 API.
     */
    suspend fun getCryptoWalletUuids2(profileUuid: String) =
        operationV2Api.getCryptoWalletUuids(profileUuid).cryptoWalletUuids

    suspend fun getWalletUuids2(profileUuid: String) =
        operationApi.getProfileWallets(profileUuid).walletUuids

    /**
     * Wraps the uuid in NwTransferOtpBody and maps the reply through transferMapper.
     */
    suspend fun requestTransferOtp(uuid : String) =
        transferMapper.map(operationApi.requestTransferOtp(NwTransferOtpBody(uuid)))

    /**
     * Always sends a null payment type, unlike createExchange and exchangeCrypto, which pass the
     * caller's type.
     */
    suspend fun confirmExchange(fromWalletUuid: String, toWalletUuid: String, amount: String) =
        transferMapper.map(operationV2Api.confirmExchange(ExchangeBodyResponse(fromWalletUuid, toWalletUuid, amount, null)))

    // The transfer mediator reads this source's parts and calls under these names.

    val api: WalletTransferApi get() = operationApi

    /**
     * Exposes the private counterparty mapper, the same instance used by getRecipientInfo and
     * createTransfer.
     */
    val metadataMapper: CounterpartyDataMapper get() = couterpartyDataMapper

    /**
     * Same arguments and result as getRecipientInfo.
     */
    suspend fun getCounterparty(profileUuid: String, nwAddressData: NwAddressData) = getRecipientInfo(profileUuid, nwAddressData)

    /** The limits of [transactionType] on [blockchainNetwork] for the profile, in [currencyCode]. */
    suspend fun getLimits(transactionType: TransactionType, profileUuid: String, blockchainNetwork: String, currencyCode: String) =
        transferMapper.map(operationApi.getTransactionLimits(transactionType, blockchainNetwork, profileUuid, currencyCode))

    /**
     * Sends the transfer of the charge [chargeUuid] with the user's [personalNote] and the
     * [description] shared with the counterparty; the new transaction's uuid comes back.
     */
    suspend fun transferV2(chargeUuid: String, personalNote: String?, description: String?, recipientInfo: TransferCounterpartyData?): String =
        operationV2Api.createTransfer(NwTransferBody(chargeUuid, personalNote, description, recipientInfo?.let { couterpartyDataMapper.map(it) })).transactionUuid

    // The fiat wallet mediator's names for the profile's fiat calls.

    suspend fun checkFiatOperationsAccess(profileUuid: String) = fetchFiatAccess(profileUuid)

    /**
     * Passes the CurrencyCode's value string to the String overload, so both overloads build the
     * same request.
     */
    suspend fun createIban(profileUuid: String, currencyCode: CurrencyCode) = createIban(profileUuid, currencyCode.value)

    /** Withdraws [amount] from the wallet to the IBAN; [requestUuid] keys the request, [description] is its reference. */
    suspend fun fiatWithdraw(requestUuid: String, walletUuid: String, currencyCode: String, ibanUuid: String, amount: Double, description: String?) =
        createFiatWithdraw(requestUuid, walletUuid, currencyCode, ibanUuid, amount, description.orEmpty())

    /**
     * Sends profileUuid in the walletUuid position of getFiatWithdrawLimit, so the missing-key
     * NullPointerException applies here as well.
     */
    suspend fun getFiatWithdrawLimits(profileUuid: String, currencyCode: CurrencyCode) = getFiatWithdrawLimit(profileUuid, currencyCode.value)

    // The exchange mediator's calls: the quote's exchange under the device's request uuid for the profile.

    suspend fun exchange(deviceId: String, quoteUuid: String, profileUuid: String, paymentType: ExchangePaymentData.Type?) =
        transferMapper.map(operationApi.createExchange(ExchangeBodyResponse(deviceId, quoteUuid, profileUuid, paymentType)))

    /** The path segment is the exchange type's name in lower case, as in exchangeCrypto. */
    suspend fun exchangeSwap(deviceId: String, quoteUuid: String, profileUuid: String, paymentType: ExchangePaymentData.Type?, exchangeType: ExchangeType) =
        transferMapper.map(operationV2Api.exchange(exchangeType.name.lowercase(), ExchangeBodyResponse(deviceId, quoteUuid, profileUuid, paymentType)))

    /**
     * Forwards deviceId, quoteUuid and profileUuid as the from wallet, to wallet and amount of
     * confirmExchange.
     */
    suspend fun swap(deviceId: String, quoteUuid: String, profileUuid: String) = confirmExchange(deviceId, quoteUuid, profileUuid)
}
