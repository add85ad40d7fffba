/*
 * Builds the email-step component. create casts its parent to MediatorComponent and assembles a
 * scoped service provider and a ScreenState from that parent's app component. It returns a
 * PendingProviderHolder whose provider yields a PickerHandlerHolder wrapping that state.
 */
package app.auth.flow

import app.di5.InstanceFactory
import app.di5.SingleCheckProvider

import app.dispatch.SessionState2
import app.factory.ServiceFactory
import app.state2.ScreenState
import app.di.MediatorComponent
import app.di.PendingProviderHolder
import app.di.ComponentHolder as LazyProvider
import app.ui.picker.PickerHandlerHolder

class AuthStartEmailComponentFactory(provider: LazyProvider) : SessionState2(provider) {
    override fun create(parent: Any): Any {
        // Any parent that is not a MediatorComponent makes this cast throw.
        val mediatorComponent = parent as MediatorComponent
        val appComponent = mediatorComponent.parent
        val holder = PendingProviderHolder()

        val serviceProvider = SingleCheckProvider.ensureScoped(
            ServiceFactory(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                14
            )
        )

        val screenState = ScreenState(
            appComponent.dispatcherProvider,
            serviceProvider,
            appComponent.appVersion,
            appComponent.screenTrackerProvider,
            appComponent.analyticsSessionProvider
        )

        // The provider is set before the holder is returned, so callers receive it already filled.
        holder.provider = InstanceFactory.of(PickerHandlerHolder(screenState))
        return holder
    }
}
