/*
 * Builds four screen-dependency bundles and two scoped payments factories over the application
 * graph and a mediator component, all in the constructor. Each bundle nests a scoped factory
 * inside a screen object, wraps that in a holder and then in InstanceFactory.of, so the inner
 * factory is reachable only through that chain. Every screen object takes the graph's dispatcher
 * provider first and the scoped factory second. Each ends with the screen tracker and analytics
 * session providers.
 */
package app.di;

import app.auth.session.DependencyProvider;
import app.auth.session.ObjectFactory;
import app.ui.events.PaletteHolder;
import app.buy.ui.ProfileWrapper;
import app.di5.InstanceFactory;
import app.di5.Provider2;
import app.di5.SingleCheckProvider;
import app.exchange.MediatorFactory;
import app.iban.info.ResourceHolder;
import app.state2.ScreenState;
import app.state2.StateHolder;
import app.suspend.ServiceFactory;
import app.theme.ThemeAccess;
import app.ui.events.Palette;
import app.ui.exchange.ColorPalette;

public final class ServiceProviders {
   public final AppComponent component;
   public final MediatorComponent parentProviders;
   public final InstanceFactory networkProvider;
   public final InstanceFactory apiProvider;
   public final InstanceFactory storageProvider;
   public final InstanceFactory cacheProvider;
   public final Provider2 sessionProvider;
   public final Provider2 configProvider;

   public ServiceProviders(final AppComponent appComponent, final MediatorComponent mediatorComponent
   ) {
      this.component = appComponent;
      // The mediator component is kept as parentProviders; the constructor itself reads
      // exchangeRepository and transactionMediator through the parameter.
      this.parentProviders = mediatorComponent;
      // ThemeAccess is the only screen object here that also receives
      // userPropertiesTrackerProvider. Its app.exchange MediatorFactory uses integer 1 and reads
      // exchangeRepository from the mediator component, while MediatorProviders builds the same
      // class with other arguments and 0.
      this.networkProvider = InstanceFactory.of(
         new ProfileWrapper(
            new ThemeAccess(
               appComponent.dispatcherProvider,
               SingleCheckProvider.ensureScoped(
                  new MediatorFactory(appComponent.fiatWalletStore,
                     appComponent.authMediatorDelegate,
                     appComponent.rateSource,
                     appComponent.kycMediator,
                     mediatorComponent.exchangeRepository,
                     appComponent.walletService,
                     appComponent.profileMediatorProvider,
                     appComponent.featureToggles,
                     appComponent.mediatorSwitch,
                     appComponent.authMediatorDelegate,
                     appComponent.profileMediatorProvider,
                     appComponent.transactionOnHoldMediatorProvider,
                     1)
               ),
               appComponent.appVersionProvider,
               appComponent.userPropertiesTrackerProvider,
               appComponent.screenTrackerProvider,
               appComponent.analyticsSessionProvider
            )
         )
      );
      // The Palette bundle takes no app version provider; its ObjectFactory leads with
      // mediatorSwitch and pulls transactionMediator from the mediator component, integer 10.
      this.apiProvider = InstanceFactory.of(
         new PaletteHolder(
            new Palette(
               appComponent.dispatcherProvider,
               SingleCheckProvider.ensureScoped(
                  new ObjectFactory(appComponent.mediatorSwitch,
                     appComponent.fiatWalletStore,
                     appComponent.authMediatorDelegate,
                     mediatorComponent.transactionMediator,
                     appComponent.featureFlagsMediator,
                     appComponent.authMediatorDelegate,
                     appComponent.profileMediatorProvider,
                     appComponent.transactionOnHoldMediatorProvider,
                     10)
               ),
               appComponent.screenTrackerProvider,
               appComponent.analyticsSessionProvider
            )
         )
      );
      // ScreenState gets appVersionProvider as ThemeAccess does; its DependencyProvider uses only
      // graph providers, with challengeMediatorProvider and mediatorSwitch as the extra inputs and
      // integer 11.
      this.storageProvider = InstanceFactory.of(
         new StateHolder(
            new ScreenState(
               appComponent.dispatcherProvider,
               SingleCheckProvider.ensureScoped(
                  new DependencyProvider(appComponent.fiatWalletStore,
                     appComponent.authMediatorDelegate,
                     appComponent.challengeMediatorProvider,
                     appComponent.mediatorSwitch,
                     appComponent.authMediatorDelegate,
                     appComponent.profileMediatorProvider,
                     appComponent.transactionOnHoldMediatorProvider,
                     11)
               ),
               appComponent.appVersionProvider,
               appComponent.screenTrackerProvider,
               appComponent.analyticsSessionProvider
            )
         )
      );
      // ColorPalette's inner factory is app.suspend.ServiceFactory with otpStore as its only extra
      // input and integer 7.
      this.cacheProvider = InstanceFactory.of(
         new ResourceHolder(
            new ColorPalette(
               appComponent.dispatcherProvider,
               SingleCheckProvider.ensureScoped(
                  new ServiceFactory(appComponent.fiatWalletStore,
                     appComponent.authMediatorDelegate,
                     appComponent.otpStore,
                     appComponent.authMediatorDelegate,
                     appComponent.profileMediatorProvider,
                     appComponent.transactionOnHoldMediatorProvider,
                     7)
               ),
               appComponent.screenTrackerProvider,
               appComponent.analyticsSessionProvider
            )
         )
      );
      // sessionProvider and configProvider both lead with the payments repository. They differ in class,
      // argument count and trailing value (10 and 14), so each is its own instance.
      this.sessionProvider = SingleCheckProvider.ensureScoped(
         new ServiceFactory(appComponent.paymentsRepositoryProvider,
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            10)
      );
      // The extra argument here is paymentsHub, which sessionProvider does not receive.
      this.configProvider = SingleCheckProvider.ensureScoped(
         new DependencyProvider(appComponent.paymentsRepositoryProvider,
            appComponent.paymentsHub,
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            14)
      );
   }
}
