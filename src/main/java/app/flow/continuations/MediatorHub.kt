package app.flow.continuations

import app.secureprefs.DontShowCoinStore
import com.jalronex.domain.mediators.AmlMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.TransferMediator
import com.jalronex.domain.mediators.ValidationMediator
import app.rates2.MetaRepository
import app.auth8.MediatorSupport
import app.validation.ValidationSource
import app.repository.ConsentRepository
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * serverStatusRepository, amlMediator and consentRepository go only to MediatorSupport and are not
 * kept here. In supportsCoin, the cast throws if the storage isn't a DontShowCoinStore.
 */
class MediatorHub(
    serverStatusRepository: MetaRepository,
    amlMediator: AmlMediator,
    consentRepository: ConsentRepository,
    authMediator: AuthMediator,
    val currencyMediator: CurrencyMediator,
    val rateMediator: RateMediator,
    val transferMediator: TransferMediator,
    val validationMediator: ValidationMediator,
    profileMediator: ProfileMediator,
    val sendConfirmNetworkPreferenceStorage: ValidationSource
) : MediatorSupport(
    serverStatusRepository,
    authMediator,
    amlMediator,
    consentRepository
), ScreenState {
    // True when the coin code is among the aliases kept by the send-confirm network preference storage.
    fun supportsCoin(coinCode: String): Boolean =
        coinCode in (sendConfirmNetworkPreferenceStorage as DontShowCoinStore).getDontShowAliases()

    init {
        this.profileMediator = profileMediator
    }

    /** supportsCoin for a wallet currency's code. */
    fun supportsCoin(coinCode: CurrencyCode): Boolean = supportsCoin(coinCode.value)

    /** The send screen's rate: the wallet currency in the default fiat currency, as it changes. */
    fun getRateFlow(walletData: WalletData): Flow<RateData> =
        rateMediator.getDefaultCurrencyRate(walletData.currency).filterIsInstance<RateData>()

    /** The fee of the transfer as entered (address, amount, network). */
    suspend fun getTransferFee(transferData: TransferData): TransferFeeData? = transferMediator.getFee(transferData)

    /** The currencies the send screen offers for [currency]'s wallet (the known currencies, as they change). */
    fun getCurrenciesFlow(currency: com.jalronex.domain.entities.data.currency.Currency.Crypto): Flow<List<com.jalronex.domain.entities.data.currency.Currency>> =
        currencyMediator.currencies

    /** The coins whose network warning the user chose not to see again. */
    val dontShowCoinStore: DontShowCoinStore get() = sendConfirmNetworkPreferenceStorage as DontShowCoinStore
}
