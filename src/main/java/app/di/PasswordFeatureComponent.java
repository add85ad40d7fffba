/*
 * Builds the password and session providers. A chain runs from the given AvatarObserver through
 * avatarSource and passwordRepository into an inner app.suspend.ServiceFactory.
 * PasswordChangeMediatorImpl_Factory wraps that factory into passwordChangeMediator, and
 * loginMediator, logoutMediator and sessionMediator all take that same provider. passwordValidator
 * and twoFactorMediator draw only on the parent graph. The getters expose the parent and two of
 * the mediators under the names their readers use.
 */
package app.di;

import app.auth.session.DependencyProvider;
import app.auth.session.ObjectFactory;
import app.auth.start.ConfirmEvent;
import app.di5.SingleCheckProvider;
import app.di5.Provider2;
import app.factory.ServiceFactory;
import app.state4.ErrorCodes;
import app.util.AvatarObserver;

import com.jalronex.data.mappers.PasswordMapper_Factory;
import com.jalronex.data.mediators.PasswordChangeMediatorImpl_Factory;

import di.providers.AppServiceFactory;

public final class PasswordFeatureComponent {
    public final AppComponent parent;
    public final Provider2 passwordValidator;
    public final Provider2 passwordHasher;
    public final Provider2 passwordChangeMediator;
    public final Provider2 loginMediator;
    public final Provider2 logoutMediator;
    public final Provider2 sessionMediator;
    public final Provider2 twoFactorMediator;

    public PasswordFeatureComponent(AppComponent parent, AvatarObserver avatarObserver) {
        this.parent = parent;
        // Unqualified ServiceFactory here is app.factory.ServiceFactory. In this call
        // authMediatorDelegate comes before fiatWalletStore, the reverse of the twoFactorMediator
        // call below.
        this.passwordValidator = SingleCheckProvider.ensureScoped(new ServiceFactory(
                parent.authMediatorDelegate,
                parent.fiatWalletStore,
                parent.authMediatorDelegate,
                parent.profileMediatorProvider,
                parent.transactionOnHoldMediatorProvider,
                1));
        // passwordHasher must be assigned before passwordChangeMediator, which passes it in at two
        // points.
        this.passwordHasher = SingleCheckProvider.ensureScoped(ErrorCodes.PASSWORD_PROVIDER);
        // The avatarObserver parameter is used only here, paired with the parent's wallet flow.
        Provider2 avatarSource = SingleCheckProvider.ensureScoped(new AppServiceFactory(avatarObserver, parent.walletFlow, 21));
        // passwordRepository is not stored. Its only reader is the inner factory of
        // passwordChangeMediator.
        Provider2 passwordRepository = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(avatarSource, parent.profileSession, parent.errorHandlerProvider, PasswordMapper_Factory.create(), 12));
        // The same passwordHasher provider goes both into the inner factory and directly to
        // PasswordChangeMediatorImpl_Factory, beside the parent's JWT token provider.
        this.passwordChangeMediator = SingleCheckProvider.ensureScoped(PasswordChangeMediatorImpl_Factory.create(
                SingleCheckProvider.ensureScoped(new app.suspend.ServiceFactory(parent.authStateProvider,
                        passwordHasher,
                        passwordRepository,
                        parent.errorHandlerProvider,
                        parent.settingsStoreProvider,
                        parent.authEventsProvider,
                        28)),
                parent.profileRepositoryProvider,
                passwordHasher,
                parent.preferencesProvider,
                parent.jwtTokenProvider));
        // loginMediator and sessionMediator differ in their fifth input, feature flags versus push
        // settings, and in the trailing integer.
        this.loginMediator = SingleCheckProvider.ensureScoped(
                new ObjectFactory(parent.fiatWalletStore, parent.authMediatorDelegate,
                        passwordChangeMediator, parent.profileMediatorProvider, parent.featureFlagsMediator, parent.authMediatorDelegate,
                        parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 1));
        this.logoutMediator = SingleCheckProvider.ensureScoped(
                new DependencyProvider(parent.fiatWalletStore, parent.authMediatorDelegate,
                        passwordChangeMediator, parent.profileMediatorProvider, parent.authMediatorDelegate,
                        parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 0));
        this.sessionMediator = SingleCheckProvider.ensureScoped(
                new ObjectFactory(parent.fiatWalletStore, parent.authMediatorDelegate,
                        passwordChangeMediator, parent.profileMediatorProvider, parent.pushSettings, parent.authMediatorDelegate,
                        parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 0));
        this.twoFactorMediator = SingleCheckProvider.ensureScoped(
                new ServiceFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.authMediatorDelegate,
                        parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 2));
    }

    /** The application graph this level is built over, under the name the settings screens' factory reads it. */
    public final AppComponent getPasswordBaseComponent() {
        return parent;
    }

    /** The application graph, under the name the password screens read it. */
    public final AppComponent getAppComponent() {
        // Returns the same object as getPasswordBaseComponent.
        return parent;
    }

    /**
     * The forgot-password code step's interactor: sessionMediator (ObjectFactory 0,
     * app.auth.session.PasswordChangeViewModel).
     */
    @SuppressWarnings("unchecked")
    public final Provider2<app.auth.session.PasswordChangeViewModel> getInteractor() {
        // sessionMediator is a raw Provider2, so this return is an unchecked conversion. Nothing
        // checks the type argument here, and a mismatch would only show up as a ClassCastException
        // where a caller uses the value.
        return sessionMediator;
    }

    /** The password reset's interactor (DependencyProvider 0, PasswordResetStep), under the name the auth forgot-password step reads it. */
    public final Provider2 getInteractorProvider() {
        return logoutMediator;
    }
}
