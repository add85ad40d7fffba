/*
 * Builds five scoped profile-area providers from an AppComponent and a MediatorComponent. Each
 * passes component providers and a case number to a factory class and wraps the result with
 * SingleCheckProvider.ensureScoped. profileProvider and cartProvider use
 * app.auth.session.ObjectFactory, addressProvider and orderProvider use
 * app.interactors.MediatorFactory, and userProvider uses app.staking.MediatorProvider.
 */
package app.di;

import app.auth.session.ObjectFactory;
import app.di5.DelegateProvider;
import app.di5.Provider2;
import app.di5.SingleCheckProvider;
import app.interactors.MediatorFactory;
import app.staking.MediatorProvider;

public final class ProfileProviders {

    public final AppComponent component;
    public final Provider2 profileProvider;
    public final Provider2 cartProvider;
    public final Provider2 userProvider;
    public final Provider2 orderProvider;
    public final Provider2 addressProvider;

    /**
     * mediatorComponent is read only during construction and is not stored, unlike in
     * PaymentProviders.
     */
    public ProfileProviders(AppComponent component, MediatorComponent mediatorComponent) {
        this.component = component;
        { Provider2 delegate = mediatorComponent.stakingRepository; Provider2 d1 = component.fiatWalletStore; DelegateProvider d2 = component.authMediatorDelegate; profileProvider = SingleCheckProvider.ensureScoped(new ObjectFactory(delegate, d1, d2, component.currencyMediatorProvider, component.rateMediatorProvider, d2, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 9)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; addressProvider = SingleCheckProvider.ensureScoped(new MediatorFactory(delegate, d1, component.rateMediatorProvider, component.currencyMediatorProvider, mediatorComponent.stakingRepository, component.walletService, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 2)); }
        { Provider2 delegate = mediatorComponent.stakingMediator; Provider2 d1 = mediatorComponent.stakingRepository; Provider2 d2 = component.fiatWalletStore; DelegateProvider d3 = component.authMediatorDelegate; orderProvider = SingleCheckProvider.ensureScoped(new MediatorFactory(delegate, d1, d2, d3, component.rateMediatorProvider, component.currencyMediatorProvider, d3, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 1)); }
        { Provider2 delegate = mediatorComponent.stakingRepository; Provider2 d1 = component.fiatWalletStore; DelegateProvider d2 = component.authMediatorDelegate; userProvider = SingleCheckProvider.ensureScoped(new MediatorProvider(delegate, component.walletService, component.featureFlagsMediator, component.rateMediatorProvider, d1, d2, component.currencyMediatorProvider, d2, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 0)); }
        { Provider2 delegate = component.rateMediatorProvider; Provider2 d1 = component.fiatWalletStore; DelegateProvider d2 = component.authMediatorDelegate; cartProvider = SingleCheckProvider.ensureScoped(new ObjectFactory(delegate, mediatorComponent.stakingRepository, d1, d2, component.currencyMediatorProvider, d2, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 8)); }
    }
}
