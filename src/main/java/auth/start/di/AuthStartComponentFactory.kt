/*
 * Builds the dependency holder for the auth start screen. The interactor provider comes from a
 * SwitchingFactory over the parent graph's stores and trackers. That provider and the graph's
 * dispatcher and analytics providers are combined into a Palette inside an EventSource. The
 * EventSource becomes the holder's provider.
 */
package auth.start.di

import app.challenges.EventSource
import app.di.MediatorComponent
import app.di.ProviderSlotHolder
import app.dispatch.SessionState2
import app.factory.SwitchingFactory
import app.di.cryptoWalletStore
import app.di.featureFlagsStore
import app.di.accountStore
import app.di.sessionStore
import app.di.ComponentHolder as ComponentDescriptor
import app.ui.events.Palette
import app.di5.InstanceFactory
import app.di5.SingleCheckProvider

public class AuthStartComponentFactory(
    descriptor: ComponentDescriptor
) : SessionState2(descriptor) {

    /**
     * Builds a new holder on every call, reading every dependency from the parent's graph (parent.parent), and
     * fills its slot before returning it.
     */
    override fun create(parentComponent: Any): Any {
        // The cast throws ClassCastException if create is handed any other parent type.
        val parent = parentComponent as MediatorComponent
        val appComponent = parent.parent
        val holder = ProviderSlotHolder()
        // Created inside create, so each holder gets its own scoped interactor provider and none
        // is shared between holders.
        val interactorProvider = SingleCheckProvider.ensureScoped(
            SwitchingFactory(
                appComponent.dispatcherProvider,
                appComponent.fiatWalletStore,
                appComponent.cryptoWalletStore,
                appComponent.featureFlagsStore,
                appComponent.accountStore,
                appComponent.screenTrackerProvider,
                appComponent.analyticsSessionProvider,
                appComponent.fiatWalletStore,
                appComponent.cryptoWalletStore,
                appComponent.sessionStore,
                3,
            )
        )
        // The holder's provider serves this one EventSource, whose Palette uses the
        // interactorProvider built above.
        holder.provider = InstanceFactory.of(
            EventSource(
                Palette(
                    appComponent.dispatcherProvider,
                    interactorProvider,
                    appComponent.analyticsManagerProvider,
                    appComponent.analyticsSessionProvider,
                ))
        )
        return holder
    }
}
