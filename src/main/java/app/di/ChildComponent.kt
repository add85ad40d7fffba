package app.di

import app.auth2.AuthStatusViewModel
import app.analytics2.AnalyticsHolder2
import app.analytics2.AnalyticsManager
import app.interactors.CaptchaValidationInteractor
import app.auth.session.DependencyProvider
import app.di5.Provider2
import app.di5.SingleCheckProvider
import app.interactors.ValidatedFeatureToggleInteractor

/**
 * The graph below the auth level: the component of the auth screen level that app.mapping3.ParentMapper builds from the auth level's ParentState, over the application graph.
 */
class ChildComponent(@JvmField val appComponent: AppComponent) {

    /** The application graph, under the name the sign-in start's e-mail step reads it. */
    val parent: AppComponent get() = appComponent

    /**
     * The sign-in start's e-mail step interactor (LoginPresenter's login flow), under the name that
     * step reads it: DependencyProvider's step 4 over the graph's server status, auth, input
     * validator and feature-toggle providers, built the way ProviderHolderF builds its steps.
     */
    @Suppress("UNCHECKED_CAST")
    val regionCode: Provider2<ValidatedFeatureToggleInteractor> by lazy {
        SingleCheckProvider.ensureScoped(
            DependencyProvider(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.pushSettings,
                appComponent.featureFlagsMediator,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                4,
            ),
        ) as Provider2<ValidatedFeatureToggleInteractor>
    }
    /**
     * The sign-in code step's interactor (LoginViewModel's): DependencyProvider's step 5 over the
     * graph's server status and auth providers, the captcha token the header interceptor sends
     * (clientInfoProvider) and the input validator.
     */
    @Suppress("UNCHECKED_CAST")
    val captchaInteractor: Provider2<CaptchaValidationInteractor> by lazy {
        SingleCheckProvider.ensureScoped(
            DependencyProvider(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.clientInfoProvider,
                appComponent.pushSettings,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                5,
            ),
        ) as Provider2<CaptchaValidationInteractor>
    }
    /**
     * The sign-in password step's interactor (the auth level's password use case): DependencyProvider's
     * step 10 over the graph's server status and auth providers, the consents (the create-password
     * documents' versions) and the login analytics.
     */
    @Suppress("UNCHECKED_CAST")
    val interactorProvider: Provider2<AuthStatusViewModel> by lazy {
        SingleCheckProvider.ensureScoped(
            DependencyProvider(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.consentMediatorProvider,
                Provider2 { AnalyticsHolder2(appComponent.analyticsManagerProvider.get() as AnalyticsManager) },
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                10,
            ),
        ) as Provider2<AuthStatusViewModel>
    }
}
