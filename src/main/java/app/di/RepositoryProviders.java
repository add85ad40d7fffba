/*
 * Builds scoped factories from the application graph and a mediator component in the constructor
 * and keeps four of them in public final fields. Two stored factories draw on the mediator
 * component: fiatRepository goes to the ViewModelFactory and amlMediator to the
 * DependencyProvider. Both MediatorFactory instances read only the application graph. Each factory
 * passes authMediatorDelegate twice and ends with profileMediatorProvider,
 * transactionOnHoldMediatorProvider and an integer.
 */
package app.di;

import app.auth.session.DependencyProvider;
import app.di5.Provider2;
import app.di5.SingleCheckProvider;
import app.exchange4.ViewModelFactory;
import app.interactors.MediatorFactory;

public final class RepositoryProviders {
   public final AppComponent component;
   public final Provider2 firstProvider;
   public final Provider2 secondProvider;
   public final Provider2 thirdProvider;
   public final Provider2 fourthProvider;

   public RepositoryProviders(final AppComponent appComponent, final MediatorComponent mediatorComponent) {
      this.component = appComponent;
      // Same ViewModelFactory class as MediatorProviders.fourthProvider, but with integer 4 and
      // the mediator-level fiatRepository among other inputs, so the two are separate objects.
      this.firstProvider = SingleCheckProvider.ensureScoped(
         new ViewModelFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            mediatorComponent.fiatRepository,
            appComponent.consentHub,
            appComponent.consentMediatorProvider,
            appComponent.deviceStore,
            appComponent.walletService,
            appComponent.fiatWalletMediatorProvider,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            4)
      );
      this.secondProvider = SingleCheckProvider.ensureScoped(
         new DependencyProvider(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            mediatorComponent.amlMediator,
            appComponent.consentManagerProvider,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            20)
      );
      // This MediatorFactory is app.interactors.MediatorFactory, not the app.exchange one used in
      // MediatorProviders and ServiceProviders; it passes profileMediatorProvider twice.
      this.thirdProvider = SingleCheckProvider.ensureScoped(
         new MediatorFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.currencyMediatorProvider,
            appComponent.fiatWalletMediatorProvider,
            appComponent.deviceStore,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            6)
      );
      SingleCheckProvider.ensureScoped(
         new DependencyProvider(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.currencyMediatorProvider,
            appComponent.fiatWalletMediatorProvider,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            21)
      );
      // Same class as thirdProvider, told apart by integer 5 versus 6 and by the otp,
      // session-cookie and notifications sources it is given.
      this.fourthProvider = SingleCheckProvider.ensureScoped(
         new MediatorFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.otpStore,
            appComponent.fiatWalletMediatorProvider,
            appComponent.sessionCookieStore,
            appComponent.notificationsTracker,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            5)
      );
   }
}
