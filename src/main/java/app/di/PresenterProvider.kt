/*
 * Builds dependency providers from an AppComponent and assembles a ConsentsViewModel from them.
 * The interactor and reducer providers are created as properties, each wrapped by
 * SingleCheckProvider.ensureScoped. The presenter factory is built in init around a scoped service
 * provider that is kept only as a local. createPresenter takes the interactor, then attaches
 * analytics and error handlers from the component.
 */
package app.di

import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.auth.session.DependencyProvider
import app.consents.ConsentsState
import app.consents.ConsentsViewModel
import app.core4.ColorPalette
import app.di5.InstanceFactory
import app.di5.Provider2
import app.di5.SingleCheckProvider
import app.interactor.ConsentsInteractor
import app.suspend.ServiceFactory
import orderPolicy.OrderPolicy

class PresenterProvider(val component: AppComponent) {

    // ─── Interactor ───────────────────────────────────────────────────────────
    val interactorProvider: Provider2<*> = SingleCheckProvider.ensureScoped(
        DependencyProvider(
            component.fiatWalletStore,
            component.authMediatorDelegate,
            component.consentMediatorProvider,
            component.profileMediatorProvider,
            component.authMediatorDelegate,
            component.profileMediatorProvider,
            component.transactionOnHoldMediatorProvider,
            15,
        )
    )

    val reducerProvider: Provider2<*> = SingleCheckProvider.ensureScoped(
        DependencyProvider(
            component.consentHub,
            component.profileMediatorProvider,
            component.fiatWalletStore,
            component.authMediatorDelegate,
            component.authMediatorDelegate,
            component.profileMediatorProvider,
            component.transactionOnHoldMediatorProvider,
            12,
        )
    )

    /**
     * Assigned once in init, because building it needs serviceProvider, which is not kept as a
     * property.
     */
    val presenterProvider: InstanceFactory<*>

    init {
        val serviceProvider = SingleCheckProvider.ensureScoped(
            ServiceFactory(
                component.fiatWalletStore,
                component.mediatorSwitch,
                component.authMediatorDelegate,
                component.authMediatorDelegate,
                component.profileMediatorProvider,
                component.transactionOnHoldMediatorProvider,
                24,
            )
        )
        presenterProvider = InstanceFactory.of(
            OrderPolicy(
                ColorPalette(
                    serviceProvider,
                    component.screenTrackerProvider,
                    component.analyticsSessionProvider,
                    17,
                )
            )
        )
    }

    // ─── Presenter ────────────────────────────────────────────────────────────
    fun createPresenter(): ConsentsViewModel {
        // This unchecked cast throws ClassCastException if interactorProvider yields anything
        // other than a ConsentsInteractor.
        val interactor = interactorProvider.get() as ConsentsInteractor
        // The view model starts with the collect-consent prompt hidden, and its analytics and
        // error managers are set in apply only after construction.
        return ConsentsViewModel(
            interactor,
            ConsentsState(shouldDisplayCollectConsent = false)
        ).apply {
            analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
            // Either cast fails with ClassCastException if the component's providers return other
            // types.
            errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
        }
    }
}
