package app.mediator

import app.base.BaseMediator

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator
import ui.feed.WalletRateProvider
import repositories.FeatureToggleRepository

/**
 * Declares no members, so WalletRateProvider is served by BaseMediator or the interface's
 * defaults; the extra mediators are held privately.
 */
class WalletRateUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val currencyMediator: CurrencyMediator,
    private val fiatWalletMediator: FiatWalletMediator,
    private val walletMediator: WalletMediator,
    private val rateMediator: RateMediator,
    private val featureToggleRepository: FeatureToggleRepository
) : BaseMediator(authMediator, serverStatusRepository), WalletRateProvider {

}
