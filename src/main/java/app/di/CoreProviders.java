/*
 * Builds ten scoped providers from one AppComponent and exposes four of them through role-named
 * getters. The constructor reads the component's provider fields and passes them to one of four
 * factory classes, with a trailing integer case number. Each result is wrapped by
 * SingleCheckProvider.ensureScoped and stored in a final field. The getters return those stored
 * fields, so every call hands back the same wrapped object.
 */
package app.di;

import app.auth.session.DependencyProvider;
import app.auth.session.ObjectFactory;
import app.di5.DelegateProvider;
import app.di5.Provider2;
import app.di5.SingleCheckProvider;
import app.factory.ServiceFactory;

public final class CoreProviders {

    public final AppComponent component;
    public final Provider2 sessionProvider;
    public final Provider2 networkProvider;
    public final Provider2 syncProvider;
    public final Provider2 remoteProvider;
    public final Provider2 localProvider;
    public final Provider2 mapperProvider;
    public final Provider2 cacheProvider;
    public final Provider2 storageProvider;
    public final Provider2 loaderProvider;
    public final Provider2 settingsProvider;

    public CoreProviders(AppComponent component, MediatorComponent mediatorComponent) {
        // The component is stored first, but no block below reads it through this field or reads
        // another block's field, so the blocks can be reordered freely. The component's provider
        // fields, however, must already be assigned, because they are read once, here.
        this.component = component;
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; cacheProvider = SingleCheckProvider.ensureScoped(new ServiceFactory(delegate, d1, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 6)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; syncProvider = SingleCheckProvider.ensureScoped(new ObjectFactory(delegate, d1, component.consentMediatorProvider, component.profileMediatorProvider, component.challengeMediatorProvider, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 7)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; loaderProvider = SingleCheckProvider.ensureScoped(new DependencyProvider(delegate, d1, component.profileMediatorProvider, component.challengeMediatorProvider, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 8)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; mapperProvider = SingleCheckProvider.ensureScoped(new app.suspend.ServiceFactory(delegate, d1, component.startupManagerProvider, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 2)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; sessionProvider = SingleCheckProvider.ensureScoped(new app.suspend.ServiceFactory(delegate, d1, component.consentMediatorProvider, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 4)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; storageProvider = SingleCheckProvider.ensureScoped(new DependencyProvider(delegate, d1, component.currencyMediatorProvider, component.pricingMediator, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 7)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; localProvider = SingleCheckProvider.ensureScoped(new app.suspend.ServiceFactory(delegate, d1, component.profileMediatorProvider, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 3)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; remoteProvider = SingleCheckProvider.ensureScoped(new ObjectFactory(delegate, d1, component.consentMediatorProvider, component.analyticsManagerProvider, component.endpointHolder, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 5)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; networkProvider = SingleCheckProvider.ensureScoped(new DependencyProvider(delegate, d1, component.profileMediatorProvider, component.connectivityProvider, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 9)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; settingsProvider = SingleCheckProvider.ensureScoped(new ObjectFactory(delegate, d1, component.referralRepositoryProvider, component.consentManagerProvider, component.profileMediatorProvider, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 26)); }
    }

    // The providers under the role names the screens' factories read them (slot -> factory case -> class built).

    /** app.factory.ServiceFactory 6: AuthMediatedRepositoryF (the settings screen's guard). */
    public final Provider2 getAuthRepositoryProvider() {
        // The role name and the field name differ. Renaming either one needs the javadoc mapping
        // kept in step.
        return cacheProvider;
    }

    /** ObjectFactory 7: AgreementsUseCase (the settings screen). */
    public final Provider2 getAgreementsProvider() {
        // Returns the ObjectFactory case 7 field, not the DependencyProvider case 7 field.
        return syncProvider;
    }

    /** app.suspend.ServiceFactory 2: AppIconUseCase (the app icon screen). */
    public final Provider2 getAppIconProvider() {
        // No provider is built per call; the field set in the constructor is returned as is.
        return mapperProvider;
    }

    /** DependencyProvider 7: CurrencyWalletUseCase (the currency search screen). */
    public final Provider2 getCurrencyProvider() {
        // Returns the DependencyProvider case 7 field, whose middle arguments are
        // currencyMediatorProvider and pricingMediator.
        return storageProvider;
    }
}
