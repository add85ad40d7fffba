/*
 * Stores a QR bitmap renderer under the field name viewModelFactory and builds two scoped
 * ObjectFactory instances over the application graph in the constructor.
 */
package app.di;

import app.auth.session.ObjectFactory;
import app.bitmap.QrBitmapRenderer;
import app.di5.Provider2;
import app.di5.SingleCheckProvider;

public final class ViewModelProviders {
   public final AppComponent component;
   public final QrBitmapRenderer viewModelFactory;
   public final Provider2 firstProvider;
   public final Provider2 secondProvider;

   public ViewModelProviders(final AppComponent appComponent, final QrBitmapRenderer renderer) {
      this.component = appComponent;
      this.viewModelFactory = renderer;
      // Both factories open with fiatWalletStore, authMediatorDelegate and
      // challengeMediatorProvider and close with the shared three providers; this one adds
      // consentMediatorProvider and a second profileMediatorProvider, integer 11.
      this.firstProvider = SingleCheckProvider.ensureScoped(
         new ObjectFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.challengeMediatorProvider,
            appComponent.consentMediatorProvider,
            appComponent.profileMediatorProvider,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            11)
      );
      // This sibling takes walletService and analyticsManagerProvider in those two places, integer
      // 12.
      this.secondProvider = SingleCheckProvider.ensureScoped(
         new ObjectFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.challengeMediatorProvider,
            appComponent.walletService,
            appComponent.analyticsManagerProvider,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            12)
      );
   }
}
