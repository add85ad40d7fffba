package app.mediator

import app.base.BaseMediator

import app.analytics2.AnalyticsManager
import app.rates2.MetaRepository
import app.storage.PersistentPreferenceStorage
import app.storage.PreferenceStorage
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.StoriesMediator
import com.jalronex.domain.mediators.SumsubMediator
import ui.feed.AccountSetupProvider

/**
 * Declares no members, so AccountSetupProvider is served by BaseMediator or the interface's
 * defaults; only authMediator and serverStatusRepository reach the base class.
 */
class AccountSetupUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    profileMediator: ProfileMediator,
    val sumsubMediator: SumsubMediator,
    private val storiesMediator: StoriesMediator,
    private val fiatWalletMediator: FiatWalletMediator,
    private val featureToggleMediator: FeatureToggleMediator,
    private val preferenceStorage: PreferenceStorage,
    private val persistentPreferenceStorage: PersistentPreferenceStorage,
    val analyticsManager: AnalyticsManager,
) : BaseMediator(authMediator, serverStatusRepository), AccountSetupProvider {

    init {
        this.profileMediator = profileMediator
    }
}
