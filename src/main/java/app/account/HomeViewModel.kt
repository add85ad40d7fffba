/*
 * Gathers the home screen's mediators and repositories as public properties for HomeContract,
 * passes auth and server status to BaseMediator and sets the profile mediator on it after
 * construction.
 */
package app.account

import app.contracts.HomeContract
import app.base.BaseMediator
import app.rates2.MetaRepository
import repositories.FeatureToggleRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.StakingMediator
import com.jalronex.domain.mediators.WalletMediator

class HomeViewModel(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val featureToggleRepository: FeatureToggleRepository,
            val currencyMediator: CurrencyMediator,
            val featureToggleMediator: FeatureToggleMediator,
            val fiatWalletMediator: FiatWalletMediator,
            val walletMediator: WalletMediator,
            val rateMediator: RateMediator,
            profileMediator: ProfileMediator,
            val stakingMediator: StakingMediator
): BaseMediator(authMediator, serverStatusRepository), HomeContract {

    init {
        // profileMediator is a plain parameter here, so it is kept only through BaseMediator's
        // property; BaseMediator's constructor and initializers run before this assignment.
        this.profileMediator = profileMediator
    }
}
