/*
 * Holds analytics, preference and network collaborators on top of the base mediator, which
 * receives the auth mediator and status repository; it adds no behaviour of its own.
 */
package app.wallet.usecases

import app.base.BaseMediator
import app.analytics2.AnalyticsManager
import com.jalronex.domain.mediators.AuthMediator
import app.storage.PreferenceStorage
import app.rates2.MetaRepository
import app.rates2.NetworkMonitor

class SettingsUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val analyticsManager: AnalyticsManager,
    private val preferenceStorage: PreferenceStorage,
    private val connectionRepository: NetworkMonitor
) : BaseMediator(authMediator, serverStatusRepository){

}
