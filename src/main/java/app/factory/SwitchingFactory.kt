package app.factory

import app.base.BaseMediator
import app.di5.Provider2
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/**
 * The auth start level's interactor provider (auth.start.di.AuthStartComponentFactory), in the form
 * its caller builds it: the graph's dispatchers, its stores and analytics providers, and the [kind]
 * to build. Kind 3 is the level's interactor, the base mediator every screen interactor is (as
 * app.factory.ServiceFactory 0 builds it): the account's auth mediator over the server status.
 * A new one on every get().
 */
class SwitchingFactory(
    private val dispatchers: Provider2<*>,
    private val serverStatus: Provider2<*>,
    private val cryptoWalletStore: Provider2<*>,
    private val featureFlagsStore: Provider2<*>,
    private val accountStore: Provider2<*>,
    private val screenTracker: Provider2<*>,
    private val analyticsSession: Provider2<*>,
    private val lateServerStatus: Provider2<*>,
    private val lateCryptoWalletStore: Provider2<*>,
    private val sessionStore: Provider2<*>,
    private val kind: Int,
) : Provider2<Any> {

    override fun get(): Any = when (kind) {
        3 -> object : BaseMediator(accountStore.get() as AuthMediator, serverStatus.get() as MetaRepository) {}
        else -> throw IllegalArgumentException("No auth start provider $kind")
    }
}
