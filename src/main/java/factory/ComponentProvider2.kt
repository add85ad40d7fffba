package factory

import accountcreation.AccountRepository
import accountcreation.WalletProvidersFactory
import app.di.DeferredHolderJ
import app.di.MediatorComponent
import app.dispatch.SessionState2
import app.di.ComponentHolder as LazyProvider
import app.suspend.ServiceFactory
import app.di5.c_2
import app.di5.d_2

/**
 * Builds the [DeferredHolderJ] that provides the [WalletProvidersFactory] from the parent [MediatorComponent].
 */
class ComponentProvider2(provider: LazyProvider) : SessionState2(provider) {
    override fun create(parent: Any): Any {
        // Throws ClassCastException when parent is not a MediatorComponent.
        val parentComponent = parent as MediatorComponent
        val appComponent = parentComponent.appComponent
        val holder = DeferredHolderJ()
        val serviceFactory = c_2.b(
            ServiceFactory(
                appComponent.serviceClient,
                appComponent.serviceConfig,
                appComponent.serviceContext,
                appComponent.serviceContext,
                appComponent.serviceSession,
                appComponent.serviceStore,
                15,
            ),
        )
        // The repository takes the wrapped factory built above, so that factory must exist first.
        val repository = AccountRepository(
            appComponent.dispatcherProvider,
            serviceFactory,
            appComponent.screenTrackerProvider,
            appComponent.analyticsSessionProvider,
        )
        // The provider is assigned before the holder is returned, so callers never receive an
        // empty holder.
        holder.provider = d_2.a(WalletProvidersFactory(repository))
        return holder
    }
}
