package app.flow5

import app.base.BaseMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CryptoCurrencyMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.WalletMediator
import app.payments.StakingEvent
import app.rates2.MetaRepository

/**
 * Six mediators are exposed publicly for callers, the profile mediator through BaseMediator; the metadata repository and auth mediator reach
 * BaseMediator only. It also implements StakingEvent.
 */
class AccountOverviewMediator(
    val walletMediator: WalletMediator,
    val transactionMediator: TransactionMediator,
    profileMediator: ProfileMediator,
    val currencyMediator: CurrencyMediator,
    val cryptoCurrencyMediator: CryptoCurrencyMediator,
    val featureToggleMediator: FeatureToggleMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator
) : BaseMediator(authMediator, serverStatusRepository), StakingEvent {

    init {
        this.profileMediator = profileMediator
    }
}
