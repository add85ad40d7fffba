package app.fiat

import app.analytics2.FiatWalletEventSender
import app.analytics2.FiatWalletEventSenderFactory
import app.base.BaseMediator
import app.markers.FiatWithdrawInteractor
import app.markers.InputMarker
import app.contracts.FiatWalletEventSenderApi
import app.rates2.MetaRepository
import com.jalronex.domain.entities.data.auth.AuthGeofencingData
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawLimitsData
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.RateMediator
import kotlinx.coroutines.flow.Flow

/**
 * The fiat withdraw screen's interactor (the graph's case 18): the wallet, its limits and withdraw
 * accounts come from the fiat wallet mediator, the rates from the rate mediator, the location
 * check from the auth mediator and each wallet's analytics sender from the sender factory.
 */
class FiatWithdrawalViewModel(
    private val eventSenderFactory: FiatWalletEventSenderFactory,
    authMediator: AuthMediator,
    private val fiatWalletMediator: FiatWalletMediator,
    private val rateMediator: RateMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository), FiatWithdrawInteractor, InputMarker {

    override fun getRateForAllFiatCurrencies(): Flow<*> = rateMediator.rateForAllFiatCurrencies

    /** Fails when the auth mediator returns no answer. */
    override suspend fun checkAuthGeofencing(): AuthGeofencingData =
        checkNotNull(internalAuthMediator.checkAuthGeofencing())

    override fun getFiatWallet(fiatWalletUuid: String): Flow<FiatWalletData> =
        fiatWalletMediator.getFiatWallet(fiatWalletUuid)

    override suspend fun getFiatWithdrawLimits(currencyCode: CurrencyCode): FiatWithdrawLimitsData? =
        fiatWalletMediator.getFiatWithdrawLimits(currencyCode)

    /** No answer counts as no saved accounts. */
    override suspend fun getFiatWithdrawIbans(fiatWalletUuid: String): List<FiatWithdrawIbanData> =
        fiatWalletMediator.getWithdrawIbans(fiatWalletUuid, false).orEmpty()

    override fun analytics(fiatWalletUuid: String): FiatWalletEventSender =
        eventSenderFactory.eventSenderFor(FiatWalletId.Actual(fiatWalletUuid)) as FiatWalletEventSender

    /** The fiat wallets' mediator, as app.fiat.withdraw.WithdrawViewModel reads it (access check, withdrawal). */
    val fiatRepository: FiatWalletMediator get() = fiatWalletMediator

    override fun getFiatWalletsManager(): FiatWalletMediator = fiatWalletMediator

    /** The withdraw confirm step's (InputMarker's) name for the fiat wallets' mediator. */
    override fun getFiatWalletMediator(): FiatWalletMediator = fiatWalletMediator

    /** The confirm step's analytics sender: [analytics] of the wallet. */
    override fun loadFiatWallet(fiatWalletUuid: String): FiatWalletEventSenderApi = analytics(fiatWalletUuid)

    /** The user's profile, from the profile mediator the graph sets after construction. */
    val profileRepository: com.jalronex.domain.mediators.ProfileMediator get() = internalProfileMediator

    /** The confirm step's (InputMarker's) rates: the rate mediator. */
    override fun getRateMediator(): RateMediator = rateMediator

    override suspend fun validateIban(iban: String) = fiatWalletMediator.validateIban(iban)

    override suspend fun addFiatWithdrawIban(fiatWalletUuid: String, data: app.iban.IbanFormData) =
        fiatWalletMediator.addFiatWithdrawIban(fiatWalletUuid, data.iban)
}
