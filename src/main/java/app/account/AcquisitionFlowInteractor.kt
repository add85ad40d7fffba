/*
 * Gathers the account flow's mediators and repositories behind one object. Four of them are passed
 * up to MediatorSupport and the rest are exposed as properties. Its own logic finds a buy-crypto
 * acquisition flow that is waiting for funds. It also checks coin codes against the don't-show
 * aliases held by the confirm-network preference storage, which it casts to DontShowCoinStore.
 */
package app.account

import app.auth8.MediatorSupport
import app.secureprefs.DontShowCoinStore
import app.analytics2.AnalyticsManager
import app.rates2.DataSourceHolder
import app.rates2.MetaRepository
import app.rates2.NetworkLocalRepository
import app.rates2.ZenriRexRepository
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.mediators.AmlMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.StakingMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.WalletMediator
import app.repository.ConsentRepository
import app.rates2.ExchangeRepository
import app.validation.ValidationSource
import com.jalronex.domain.mediators.HistoryMediator
import app.interactor.AcquisitionFlowContract

/**
 * Constructor parameters without val are only handed to MediatorSupport and are not kept as
 * properties here.
 */
class AcquisitionFlowInteractor(
    serverStatusRepository: MetaRepository,
    amlMediator: AmlMediator,
    consentRepository: ConsentRepository,
    val authMediator: AuthMediator,
    val profileMediator: ProfileMediator,
    val walletMediator: WalletMediator,
    val fiatWalletMediator: FiatWalletMediator,
    val currencyMediator: CurrencyMediator,
    val rateMediator: RateMediator,
    val transactionMediator: TransactionMediator,
    val historyMediator: HistoryMediator,
    val exchangeRepository: ExchangeRepository,
    val networkRepository: NetworkLocalRepository,
    val sendConfirmNetworkPreferenceStorage: ValidationSource,
    val operationAccessRepository: DataSourceHolder,
    val zenriRexRepository: ZenriRexRepository,
    val challengeMediator: ChallengeMediator,
    val featureToggleMediator: FeatureToggleMediator,
    val analyticsManager: AnalyticsManager,
    val stakingMediator: StakingMediator
) : MediatorSupport(serverStatusRepository, authMediator, amlMediator, consentRepository), AcquisitionFlowContract {

    /**
     * Returns the first BuyCryto flow, in the mediator's order, whose status is WAIT_FOR_FUNDS.
     * Other flow types are skipped. The result is null when nothing matches, including when the
     * list is empty.
     */
    override suspend fun getBuyCryptoAwaitingFunds(): UserAcquisitionFlow.BuyCryto? {
        challengeMediator.getUserAcquisitionFlows()
            .filterIsInstance<UserAcquisitionFlow.BuyCryto>()
            .forEach {
                if (it.status == UserAcquisitionFlow.Status.WAIT_FOR_FUNDS) {

                    // This return is non-local and leaves the whole function from inside the
                    // forEach lambda at the first match.
                    return it
                }
            }

        return null
    }


    /** The confirm-network preferences as the coin store they are (the cast isCoinPreferred makes). */
    val dontShowCoinStore: DontShowCoinStore get() = sendConfirmNetworkPreferenceStorage as DontShowCoinStore

    /** The wallet screen's name for the auth mediator (geofencing checks). */
    val authMediator3: AuthMediator get() = authMediator

    /**
     * The cast throws ClassCastException if the storage is not a DontShowCoinStore. Otherwise the
     * result is whatever contains on the returned aliases reports for coinCode.
     */
    fun isCoinPreferred(coinCode: String): Boolean {
        return (sendConfirmNetworkPreferenceStorage as DontShowCoinStore)
            .getDontShowAliases()
            .contains(coinCode)
    }

}
