/*
 * Creates twelve scoped factories over the application graph in the constructor and exposes some
 * of them under role names through getters. The bare name ServiceFactory means
 * app.suspend.ServiceFactory through the import, while app.factory.ServiceFactory is spelled out
 * in full. An integer alone therefore doesn't identify a factory: 9 appears for both sixthProvider
 * and twelfthProvider. Every factory passes authMediatorDelegate twice and ends with
 * profileMediatorProvider, transactionOnHoldMediatorProvider and an integer.
 */
package app.di;

import app.auth.session.DependencyProvider;
import app.di5.Provider2;
import app.di5.SingleCheckProvider;
import app.suspend.ServiceFactory;

public final class ProviderHolderM {
   public final AppComponent component;
   public final Provider2 firstProvider;
   public final Provider2 secondProvider;
   public final Provider2 thirdProvider;
   public final Provider2 fourthProvider;
   public final Provider2 fifthProvider;
   public final Provider2 sixthProvider;
   public final Provider2 seventhProvider;
   public final Provider2 eighthProvider;
   public final Provider2 ninthProvider;
   public final Provider2 tenthProvider;
   public final Provider2 eleventhProvider;
   public final Provider2 twelfthProvider;

   public ProviderHolderM(final AppComponent appComponent) {
      this.component = appComponent;
      // firstProvider, fourthProvider and sixthProvider are app.factory.ServiceFactory instances
      // with identical arguments, differing only in integer (11, 10, 9); of these, only
      // sixthProvider is returned by a getter here.
      this.firstProvider = SingleCheckProvider.ensureScoped(
         new app.factory.ServiceFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            11)
      );
      // secondProvider, fifthProvider, seventhProvider and ninthProvider share one argument list
      // built around pushSettings and differ only in integer: 20, 21, 18 and 19.
      this.secondProvider = SingleCheckProvider.ensureScoped(
         new ServiceFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.pushSettings,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            20)
      );
      // The only DependencyProvider here taking both pushSettings and consentMediatorProvider;
      // integer 23.
      this.thirdProvider = SingleCheckProvider.ensureScoped(
         new DependencyProvider(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.pushSettings,
            appComponent.consentMediatorProvider,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            23)
      );
      this.fourthProvider = SingleCheckProvider.ensureScoped(
         new app.factory.ServiceFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            10)
      );
      this.fifthProvider = SingleCheckProvider.ensureScoped(
         new ServiceFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.pushSettings,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            21)
      );
      this.sixthProvider = SingleCheckProvider.ensureScoped(
         new app.factory.ServiceFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            9)
      );
      this.seventhProvider = SingleCheckProvider.ensureScoped(
         new ServiceFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.pushSettings,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            18)
      );
      // eighthProvider and eleventhProvider lead with analyticsManagerProvider and differ only in
      // integer, 22 versus 8.
      this.eighthProvider = SingleCheckProvider.ensureScoped(
         new ServiceFactory(appComponent.analyticsManagerProvider,
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            22)
      );
      this.ninthProvider = SingleCheckProvider.ensureScoped(
         new ServiceFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.pushSettings,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            19)
      );
      // treasureHub and melriZoMediator lead here. twelfthProvider reuses treasureHub with
      // ServiceFactory and trailing 9.
      this.tenthProvider = SingleCheckProvider.ensureScoped(
         new DependencyProvider(appComponent.treasureHub,
            appComponent.melriZoMediatorProvider,
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            13)
      );
      this.eleventhProvider = SingleCheckProvider.ensureScoped(
         new ServiceFactory(appComponent.analyticsManagerProvider,
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            8)
      );
      // Unlike tenthProvider it passes no melriZoMediatorProvider.
      this.twelfthProvider = SingleCheckProvider.ensureScoped(
         new ServiceFactory(appComponent.treasureHub,
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            9)
      );
   }

   // The providers under the role names their readers use (slot -> factory case -> class built).

   /** The application graph (its dispatchers are read as currencyApi). */
   public final AppComponent getProviderBaseComponent() {
      // Returns the graph reference itself, the same object held in component.
      return component;
   }

   /** app.factory.ServiceFactory 9: app.mediator.AuthUseCase (the sign-in verification step). */
   public final Provider2 getAuthProvider() {
      // sixthProvider is integer 9 of app.factory.ServiceFactory, distinct from twelfthProvider's
      // app.suspend 9.
      return sixthProvider;
   }

   /** app.suspend.ServiceFactory 21: ValidationInteractorUseCase (the e-mail step). */
   public final Provider2 getValidationInteractorProvider() {
      // getPasscodeProvider also returns fifthProvider, so both readers receive one shared wrapper
      // and whatever it hands out.
      return fifthProvider;
   }

   /** app.suspend.ServiceFactory 18: AuthValidationUseCase (the e-mail validation step). */
   public final Provider2 getAuthValidationProvider() {
      // seventhProvider, integer 18, differs from fifthProvider only in that integer.
      return seventhProvider;
   }

   /** The passcode entry's interactor (authgate ViewModelFactory's last case): the same ValidationInteractorUseCase slot. */
   public final Provider2 getPasscodeProvider() {
      // Returns the very same field as getValidationInteractorProvider; retargeting one getter
      // without the other would put the passcode and e-mail steps on different wrappers.
      return fifthProvider;
   }
}
