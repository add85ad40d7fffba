/*
 * Answers wallet screens' queries about the ZenriRex list and the euro rate on top of the base
 * mediator. Both queries suspend and read from the repositories and mediators passed in.
 */
package app.wallet.usecases

import kotlinx.coroutines.flow.first
import app.base.BaseMediator
import app.analytics2.AnalyticsManager
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import app.storage.PreferenceStorage
import config.ConfigSource
import app.rates2.MetaRepository
import app.rates2.NetworkMonitor
import app.rates2.ZenriRexRepository

class ZenriRexUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val zenriRexRepository: ZenriRexRepository,
    val analyticsManager: AnalyticsManager,
    val preferenceStorage: PreferenceStorage,
    val connectionRepository: NetworkMonitor,
    private val currencyMediator: CurrencyMediator,
    val featureToggleMediator: FeatureToggleMediator
) : BaseMediator(authMediator, serverStatusRepository), ConfigSource {

    /** The screens' view-model factory's name for [preferenceStorage]. */
    val preferences: PreferenceStorage get() = preferenceStorage

    /**
     * Fetches the user uuid first because the list request is keyed by it; returns true when the
     * API gives no entries.
     */
    suspend fun isZenriRexListEmpty(): Boolean {
        val userUuid = zenriRexRepository.profileRepository.getUserUuid()
        return zenriRexRepository.zenriRexApi.getLorlaTia(userUuid).isEmpty()
    }

    /**
     * Takes only the first value the euro flow emits, and throws IllegalArgumentException if that
     * value is null.
     */
    suspend fun getEuroRate() = requireNotNull(currencyMediator.euro.first())

}
