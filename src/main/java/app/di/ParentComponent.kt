package app.di

import app.analytics2.AnalyticsHolder2
import app.analytics2.AnalyticsManager
import app.auth.session2.PushTokenRegistrar
import app.di5.Provider2
import app.di5.SingleCheckProvider
import app.domain.setup.PasscodeSetupInteractor
import app.interactors.DeviceTokenSyncer
import app.rates2.MetaRepository
import app.services.TokenStorage
import com.jalronex.domain.mediators.AuthMediator

/**
 * The graph below the auth level: the component of the auth screen level that app.parentlink.ChildStateFactory builds from the auth level's ParentState, over the application graph.
 */
class ParentComponent(@JvmField val appComponent: AppComponent) {

    /**
     * The passcode setup's interactor (the pin step's LoginPresenter): DeviceTokenSyncer over the
     * graph's server status and auth providers, the login analytics, the push token registrar
     * (authFlowProvider) and the device's push (Firebase messaging) token, as the local sign-in's.
     */
    @Suppress("UNCHECKED_CAST")
    val interactorProvider: Provider2<PasscodeSetupInteractor> by lazy {
        SingleCheckProvider.ensureScoped(Provider2<PasscodeSetupInteractor> {
            val authMediator = appComponent.authMediatorDelegate.get() as AuthMediator
            DeviceTokenSyncer(
                appComponent.fiatWalletStore.get() as MetaRepository,
                authMediator,
                AnalyticsHolder2(appComponent.analyticsManagerProvider.get() as AnalyticsManager),
                appComponent.authFlowProvider.get() as PushTokenRegistrar,
                TokenStorage { app.analytics2.FcmTokenFetcher().fetchToken() },
            ).withGraphMediators(appComponent)
        }) as Provider2<PasscodeSetupInteractor>
    }
}
