/*
 * Wires the order screens: two holder objects built during construction and four scoped providers.
 * orderService wraps an OrderHolder around a ScreenState whose module reads the
 * MediatorComponent's exchangeRepository. cancelOrderService wraps a ViewStateHolder around a
 * ViewState whose module reads that component's transactionMediator. balanceRepository takes the
 * MediatorComponent's fiatTransactionMediator. The MediatorComponent must therefore be fully built
 * first, while the other providers draw only on the AppComponent.
 */
package app.di;

import app.exchange4.ViewModelFactory;
import app.suspend.ServiceFactory;
import app.auth.session.DependencyProvider;
import app.di5.SingleCheckProvider;
import app.di5.InstanceFactory;
import app.di5.Provider2;
import app.holders.ViewStateHolder;
import app.orders.OrderHolder;
import app.state2.ScreenState;
import app.view.ViewState;

public final class OrderFeatureComponent {
    public final AppComponent parent;
    public final InstanceFactory orderService;
    public final Provider2 orderRepository;
    public final Provider2 limitOrderMediator;
    public final Provider2 marketOrderMediator;
    public final InstanceFactory cancelOrderService;
    public final Provider2 balanceRepository;

    /**
     * ServiceFactory in this file is app.suspend.ServiceFactory, not the app.factory class of that
     * name used by the password and wallet components.
     */
    public OrderFeatureComponent(AppComponent parent, MediatorComponent mediatorComponent) {
        this.parent = parent;
        // orderModule is kept only inside the ScreenState. It reads parent.kycMediator and
        // parent.rateSource, together with the mediator component's exchangeRepository.
        Provider2 orderModule = SingleCheckProvider.ensureScoped(new ViewModelFactory(
                parent.fiatWalletStore,
                parent.authMediatorDelegate,
                parent.mediatorSwitch,
                parent.rateSource,
                parent.kycMediator,
                parent.pricingMediator,
                mediatorComponent.exchangeRepository,
                parent.walletService,
                parent.authMediatorDelegate,
                parent.profileMediatorProvider,
                parent.transactionOnHoldMediatorProvider,
                0));
        ScreenState screenState = new ScreenState(parent.dispatcherProvider, orderModule,
                parent.endpointCache, parent.screenTrackerProvider, parent.analyticsSessionProvider);
        // The OrderHolder and its ScreenState are created here, during construction, rather than
        // through a scoped factory.
        this.orderService = InstanceFactory.of(new OrderHolder(screenState));
        this.orderRepository = SingleCheckProvider.ensureScoped(new ServiceFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.fiatWalletMediatorProvider,
                parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 0));
        // limitOrderMediator and marketOrderMediator differ only in their third input,
        // profileMediatorProvider versus currencyMediatorProvider, and in the trailing integer, 2
        // versus 1.
        this.limitOrderMediator = SingleCheckProvider.ensureScoped(
                new DependencyProvider(parent.fiatWalletStore, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.fiatWalletMediatorProvider,
                        parent.authMediatorDelegate, parent.profileMediatorProvider,
                        parent.transactionOnHoldMediatorProvider, 2));
        this.marketOrderMediator = SingleCheckProvider.ensureScoped(
                new DependencyProvider(parent.fiatWalletStore, parent.authMediatorDelegate,
                        parent.currencyMediatorProvider, parent.fiatWalletMediatorProvider, parent.authMediatorDelegate,
                        parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 1));
        // cancelModule is kept only inside the ViewState. Unlike the ScreenState above, that
        // ViewState takes no endpoint cache.
        Provider2 cancelModule = SingleCheckProvider.ensureScoped(
                new DependencyProvider(parent.fiatWalletStore, parent.authMediatorDelegate,
                        parent.mediatorSwitch, mediatorComponent.transactionMediator,
                        parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 3));
        ViewState viewState = new ViewState(parent.dispatcherProvider, cancelModule,
                parent.screenTrackerProvider, parent.analyticsSessionProvider);
        this.cancelOrderService = InstanceFactory.of(new ViewStateHolder(viewState));
        this.balanceRepository = SingleCheckProvider.ensureScoped(new ServiceFactory(parent.fiatWalletStore, parent.authMediatorDelegate, mediatorComponent.fiatTransactionMediator, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 1));
    }
}
