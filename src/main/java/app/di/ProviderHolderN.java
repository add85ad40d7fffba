/*
 * Builds one scoped app.staking.MediatorProvider over the application graph and keeps it with the
 * graph in public final fields.
 */
package app.di;

import app.di5.Provider2;
import app.di5.SingleCheckProvider;
import app.staking.MediatorProvider;

public final class ProviderHolderN {
   public final AppComponent component;
   public final Provider2 provider;

   public ProviderHolderN(final AppComponent appComponent) {
      this.component = appComponent;
      // Integer 2 and this argument list, including walletService, rateMediatorProvider and
      // featureToggles, set it apart from the instance MediatorProviders builds with integer 1.
      this.provider = SingleCheckProvider.ensureScoped(
         new MediatorProvider(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.currencyMediatorProvider,
            appComponent.fiatWalletMediatorProvider,
            appComponent.walletService,
            appComponent.rateMediatorProvider,
            appComponent.featureToggles,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            2)
      );
   }
}
