/*
 * Builds three scoped payment providers from an AppComponent and a MediatorComponent and keeps
 * both components in fields. Two providers come from ViewModelFactory with cases 1 and 2, and one
 * from app.interactors.MediatorFactory with case 3. ProfileProviders uses that same
 * MediatorFactory class with cases 1 and 2.
 */
package app.di;

import app.di5.DelegateProvider;
import app.di5.Provider2;
import app.di5.SingleCheckProvider;
import app.exchange4.ViewModelFactory;
import app.interactors.MediatorFactory;

public final class PaymentProviders {

    public final AppComponent component;
    /**
     * Unlike the other provider classes, the mediator component is kept. The constructor reads
     * stakingRepository and stakingMediator from it.
     */
    public final MediatorComponent module;
    public final Provider2 walletProvider;
    public final Provider2 cardProvider;
    public final Provider2 ticketProvider;

    public PaymentProviders(AppComponent component, MediatorComponent module) {
        this.component = component;
        this.module = module;
        { Provider2 delegate = module.stakingRepository; Provider2 d1 = module.stakingMediator; Provider2 d2 = component.fiatWalletStore; DelegateProvider d3 = component.authMediatorDelegate; walletProvider = SingleCheckProvider.ensureScoped(new ViewModelFactory(delegate, d1, component.profileMediatorProvider, component.walletService, d2, d3, component.rateMediatorProvider, component.currencyMediatorProvider, d3, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 1)); }
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; cardProvider = SingleCheckProvider.ensureScoped(new ViewModelFactory(delegate, component.rateMediatorProvider, component.currencyMediatorProvider, d1, component.walletService, component.profileMediatorProvider, module.stakingRepository, component.consentManagerProvider, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 2)); }
        { Provider2 delegate = module.stakingRepository; Provider2 d1 = component.fiatWalletStore; DelegateProvider d2 = component.authMediatorDelegate; ticketProvider = SingleCheckProvider.ensureScoped(new MediatorFactory(delegate, component.consentMediatorProvider, d1, d2, component.rateMediatorProvider, component.currencyMediatorProvider, d2, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 3)); }
    }
}
