/*
 * Builds two scoped factories over the application graph in the constructor and keeps them, with
 * the graph, in public final fields.
 */
package app.di;

import app.auth.session.DependencyProvider;
import app.di5.Provider2;
import app.di5.SingleCheckProvider;
import app.factory.ServiceFactory;

public final class ProviderHolderF {
   public final AppComponent component;
   public final Provider2 firstProvider;
   public final Provider2 secondProvider;

   public ProviderHolderF(final AppComponent appComponent) {
      this.component = appComponent;
      // Adds pricingMediator and sessionHolder to the shared providers; integer 6.
      this.firstProvider = SingleCheckProvider.ensureScoped(
         new DependencyProvider(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.pricingMediator,
            appComponent.sessionHolder,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            6)
      );
      // This ServiceFactory is the imported app.factory one, not app.suspend; with integer 3 and
      // no extra inputs it receives only the five shared providers.
      this.secondProvider = SingleCheckProvider.ensureScoped(
         new ServiceFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            3)
      );
   }
}
