/*
 * Builds an AuthComponent from a parent that must be a MediatorComponent; any other parent makes
 * the cast throw ClassCastException. It gathers the app component's mediator and store
 * dependencies into one scoped ServiceFactory. That factory goes, with the dispatcher, screen
 * tracker and analytics session providers, into a Palette, which is set as the component's
 * palette. Each call to create builds a new AuthComponent with its own scoped factory, so no
 * factory instance is shared across components.
 */
package di.auth

import app.di.AuthComponent
import app.di.MediatorComponent
import app.di.ComponentHolder
import app.dispatch.SessionState2
import app.suspend.ServiceFactory
import app.ui.events.Palette
import app.ui.events.PaletteHolder
import app.di5.InstanceFactory
import app.di5.SingleCheckProvider

class AuthComponentFactory(parent: ComponentHolder) : SessionState2(parent) {
    override fun create(parent: Any): Any {
        val appComponent = (parent as MediatorComponent).parent
        val authComponent = AuthComponent()
        // The scoped provider caches the first ServiceFactory result, so all users within this component
        // share one instance.
        val serviceFactory = SingleCheckProvider.ensureScoped(
            ServiceFactory(
                appComponent.mediatorSwitch,
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                11
            )
        )
        authComponent.palette = InstanceFactory.of(
            PaletteHolder(
                Palette(
                    appComponent.dispatcherProvider,
                    serviceFactory,
                    appComponent.screenTrackerProvider,
                    appComponent.analyticsSessionProvider,
                )
            )
        )
        return authComponent
    }
}
