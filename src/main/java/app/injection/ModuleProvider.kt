/*
 * Builds the dependency graph for a mediator component. create takes the component and reads
 * mediators, stores and providers from its parent. It wires them through a chain of factories and
 * returns a new ProviderHolder after setting its provider field.
 */
package app.injection

import app.di.ComponentHolder as LazyProvider
import app.dispatch.SessionState2
import app.di.MediatorComponent
import app.di.ProviderHolder
import app.di5.SingleCheckProvider
import app.results.BottomSheetRenderingBuilder
import app.suspend.ServiceFactory
import app.elbetra.NavigatorHolder
import app.di5.InstanceFactory

class ModuleProvider(provider: LazyProvider) : SessionState2(provider) {

    override fun create(value: Any): Any {
        // The cast throws ClassCastException unless the argument is a MediatorComponent, and every
        // dependency below comes from its parent.
        val component = value as MediatorComponent
        val parent = component.parent
        return ProviderHolder().apply {
            // The wrapping order is fixed: ServiceFactory, then ensureScoped,
            // BottomSheetRenderingBuilder, NavigatorHolder and finally InstanceFactory.of.
            // authMediatorDelegate fills two constructor slots.
            provider = InstanceFactory.of(
                NavigatorHolder(
                    BottomSheetRenderingBuilder(
                        serviceFactory = SingleCheckProvider.ensureScoped(
                            ServiceFactory(
                                parent.cryptoMediator,
                                parent.fiatWalletStore,
                                parent.authMediatorDelegate,
                                parent.authMediatorDelegate,
                                parent.profileMediatorProvider,
                                parent.transactionOnHoldMediatorProvider,
                                12
                            )
                        ),
                        analyticsSink = parent.screenTrackerProvider,
                        endpointConfig = parent.analyticsSessionProvider
                    )
                )
            )
        }
    }
}
