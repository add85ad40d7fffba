/*
 * Builds one scoped provider, notifyProvider, by passing thirteen component providers and the case
 * number 4 to app.exchange.flow.MediatorProvider. The result is wrapped with
 * SingleCheckProvider.ensureScoped.
 */
package app.di;

import app.di5.DelegateProvider;
import app.di5.Provider2;
import app.di5.SingleCheckProvider;
import app.exchange.flow.MediatorProvider;

public final class NotificationProviders {

    public final AppComponent component;
    public final Provider2 notifyProvider;

    public NotificationProviders(AppComponent component) {
        this.component = component;
        { Provider2 delegate = component.fiatWalletStore; DelegateProvider d1 = component.authMediatorDelegate; notifyProvider = SingleCheckProvider.ensureScoped(new MediatorProvider(delegate, d1, component.profileMediatorProvider, component.sumsubMediatorProvider, component.storiesMediatorProvider, component.fiatWalletMediatorProvider, component.featureFlagsMediator, component.preferencesProvider, component.settingsStoreProvider, component.analyticsManagerProvider, d1, component.profileMediatorProvider, component.transactionOnHoldMediatorProvider, 4)); }
    }
}
