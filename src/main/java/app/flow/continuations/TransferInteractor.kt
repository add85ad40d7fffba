package app.flow.continuations

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.repository.ConsentRepository
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator
import kotlinx.coroutines.flow.Flow

/**
 * The transfer review's use case (app.auth.session.ObjectFactory case 2): the rate of the wallet
 * being sent from, and whether the user has accepted the agreements a transfer needs.
 */
class TransferInteractor(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val currencyMediator: CurrencyMediator,
    val rateMediator: RateMediator,
    val consentRepository: ConsentRepository,
) : BaseMediator(authMediator, serverStatusRepository) {

    /** The rate of the wallet's currency against the user's default currency, as it changes. */
    @Suppress("UNCHECKED_CAST")
    fun subscribeRate(walletData: WalletData): Flow<RateData> = rateMediator.getDefaultCurrencyRate(walletData.currency) as Flow<RateData>
}
