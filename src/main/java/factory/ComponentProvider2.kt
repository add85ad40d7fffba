/*
 * Wires dependencies. create takes the parent MediatorComponent's own parent component and builds
 * a scoped ServiceFactory from its providers. It wraps that, with the dispatcher and analytics
 * providers, in WalletProviders. It then returns a new DeferredHolderJ whose lazyProvider yields a
 * WalletProvidersFactory over that object.
 */
package factory

import accountcreation.WalletProviders
import accountcreation.WalletProvidersFactory
import app.di.DeferredHolderJ
import app.di.MediatorComponent
import app.dispatch.SessionState2
import app.di.ComponentHolder as LazyProvider
import app.suspend.ServiceFactory
import app.di5.InstanceFactory
import app.di5.SingleCheckProvider

/**
 * Builds the [DeferredHolderJ] that provides the [WalletProvidersFactory] from the parent [MediatorComponent].
 */
class ComponentProvider2(provider: LazyProvider) : SessionState2(provider) {
    override fun create(parent: Any): Any {
        // parent must be a MediatorComponent; any other type throws ClassCastException.
        val parentComponent = parent as MediatorComponent
        val appComponent = parentComponent.parent
        val holder = DeferredHolderJ()
        // authMediatorDelegate is passed twice, filling two constructor slots with the same
        // delegate.
        val serviceFactory = SingleCheckProvider.ensureScoped(
            ServiceFactory(
                appComponent.fiatWalletMediatorProvider,
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                15,
            ),
        )
        val repository = WalletProviders(
            appComponent.dispatcherProvider,
            serviceFactory,
            appComponent.screenTrackerProvider,
            appComponent.analyticsSessionProvider,
        )
        holder.lazyProvider = InstanceFactory.of(WalletProvidersFactory(repository))
        return holder
    }
}
