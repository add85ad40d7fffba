package app.fiatwallet

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator

/**
 * A use case over the fiat wallets, the profile and the feature toggles (app.auth.session.
 * ObjectFactory 16, the account level's conversionMediator).
 */
class FiatConversionUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    profileMediator: ProfileMediator,
    val fiatWalletMediator: FiatWalletMediator,
    val featureToggleMediator: FeatureToggleMediator,
) : BaseMediator(authMediator, serverStatusRepository) {

    init {
        this.profileMediator = profileMediator
    }
}
