/*
 * Builds the wallet screen's providers: a scoped rateSource from the parent graph, and a
 * feeCalculator wrapping a CallbackHolder made during construction around a ScreenState. That
 * ScreenState's module reads the MediatorComponent's exchangeRepository and exchangeMediator, so
 * that component must be built first.
 */
package app.di;

import app.exchange.flow.MediatorProvider;
import app.di5.SingleCheckProvider;
import app.di5.InstanceFactory;
import app.di5.Provider2;
import app.factory.ServiceFactory;
import app.order.CallbackHolder;
import app.state2.ScreenState;

public final class WalletFeatureComponent {
    public final AppComponent parent;
    public final Provider2 rateSource;
    public final InstanceFactory feeCalculator;

    public WalletFeatureComponent(AppComponent parent, MediatorComponent mediatorComponent) {
        this.parent = parent;
        // Unqualified ServiceFactory here is app.factory.ServiceFactory.
        this.rateSource = SingleCheckProvider.ensureScoped(new ServiceFactory(
                parent.fiatWalletStore,
                parent.authMediatorDelegate,
                parent.authMediatorDelegate,
                parent.profileMediatorProvider,
                parent.transactionOnHoldMediatorProvider,
                0));
        // This local reads parent.rateSource, not the rateSource field assigned just above. It is
        // also a separate provider from MediatorComponent.walletMediator.
        Provider2 walletMediator = SingleCheckProvider.ensureScoped(new MediatorProvider(
                parent.rateSource,
                mediatorComponent.exchangeRepository,
                parent.walletService,
                parent.kycMediator,
                parent.fiatWalletMediatorProvider,
                mediatorComponent.exchangeMediator,
                parent.challengeMediatorProvider,
                parent.authMediatorDelegate,
                parent.fiatWalletStore,
                parent.mediatorSwitch,
                parent.authMediatorDelegate,
                parent.profileMediatorProvider,
                parent.transactionOnHoldMediatorProvider,
                0));
        ScreenState screenState = new ScreenState(parent.dispatcherProvider, walletMediator, parent.endpointCache, parent.screenTrackerProvider, parent.analyticsSessionProvider);
        this.feeCalculator = InstanceFactory.of(new CallbackHolder(screenState));
    }
}
