/*
 * Assembles provider objects over the application graph and a mediator-level component in the
 * constructor, then hands them out through public final fields and role-named getters. Each
 * factory built with new is wrapped by SingleCheckProvider.ensureScoped, except the
 * screen-dependency holder, which InstanceFactory.of wraps around an object already constructed.
 * Only the QR scan provider is created later, on first request and under the object's lock.
 * createExchangeChartViewModel reads live values from the graph's providers and from
 * secondProvider each time it runs.
 */
package app.di;

import android.content.Context;
import app.analytics2.EventFlowHolder;
import app.analytics2.ScreenViewAnalyticsManager;
import app.auth.session.ObjectFactory;
import app.buy.ScreenDependencies;
import app.buy.ScreenDependencyHolder;
import app.di5.InstanceFactory;
import app.di5.Provider2;
import app.di5.SingleCheckProvider;
import app.dispatchers.AppDispatchers;
import app.exchange.MediatorFactory;
import app.exchange4.ViewModelFactory;
import app.exchange8.ExchangeChartViewModel;
import app.flow5.MediatorProvider;
import app.payments.CardEvent;
import app.sharedstate.BuyCryptoStateHolder;
import app.suspend.ServiceFactory;
import app.selnerio.CatchTioManager;
import com.jalronex.data.mediators.MercuryoAdapterMediatorImpl_Factory;

/**
 * Holds the graph it was built from, seven scoped providers and one instance factory; the numbered
 * field names carry no role, so the getters further down give some of them the names their readers
 * use.
 */
public final class MediatorProviders {
   public final AppComponent component;
   public final Provider2 firstProvider;
   public final Provider2 secondProvider;
   public final InstanceFactory mediatorProvider;
   public final Provider2 thirdProvider;
   public final Provider2 fourthProvider;
   public final Provider2 fifthProvider;
   public final Provider2 sixthProvider;
   public final Provider2 seventhProvider;

   /**
    * Every factory constructed here passes authMediatorDelegate early in its arguments and again
    * near the end, then ends with profileMediatorProvider, transactionOnHoldMediatorProvider and
    * an integer. Factories of one class that differ only in a few arguments and that integer are
    * still separate objects with separate wrappers.
    */
   public MediatorProviders(final AppComponent appComponent, final MediatorComponent mediatorComponent) {
      this.component = appComponent;
      // The Mercuryo adapter factory is scoped on its own before being passed in, so this
      // ServiceFactory receives the wrapper, not the raw generated factory; integer 17 is the
      // value the exchange web accessor below names.
      this.firstProvider = SingleCheckProvider.ensureScoped(
         new ServiceFactory(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            SingleCheckProvider.ensureScoped(MercuryoAdapterMediatorImpl_Factory.create(appComponent.marketManagerProvider)),
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            17)
      );
      // Read back by createExchangeChartViewModel, which casts its get() result to CardEvent;
      // whatever this factory yields must keep that cast valid or the view model build throws
      // ClassCastException.
      this.secondProvider = SingleCheckProvider.ensureScoped(
         new MediatorProvider(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            mediatorComponent.amlMediator,
            appComponent.consentManagerProvider,
            appComponent.currencyMediatorProvider,
            appComponent.cryptoMediator,
            appComponent.rateMediatorProvider,
            mediatorComponent.exchangeMediator,
            appComponent.walletService,
            appComponent.fiatWalletMediatorProvider,
            appComponent.challengeMediatorProvider,
            appComponent.profileMediatorProvider,
            mediatorComponent.transactionMediator,
            mediatorComponent.exchangeRepository,
            appComponent.profileRepositoryProvider,
            appComponent.analyticsManagerProvider,
            appComponent.eventTrackerProvider,
            appComponent.settingsStoreProvider,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            0)
      );
      // Unlike the other fields, this one wraps a ScreenDependencyHolder constructed right here,
      // so the inner exchange MediatorFactory and its scoped wrapper exist only inside that holder
      // and are reachable only through it.
      this.mediatorProvider = InstanceFactory.of(
         new ScreenDependencyHolder(
            new ScreenDependencies(
               appComponent.dispatcherProvider,
               SingleCheckProvider.ensureScoped(
                  new MediatorFactory(appComponent.rateSource,
                     mediatorComponent.exchangeRepository,
                     appComponent.walletService,
                     appComponent.kycMediator,
                     appComponent.fiatWalletMediatorProvider,
                     appComponent.challengeMediatorProvider,
                     appComponent.authMediatorDelegate,
                     appComponent.fiatWalletStore,
                     appComponent.mediatorSwitch,
                     appComponent.authMediatorDelegate,
                     appComponent.profileMediatorProvider,
                     appComponent.transactionOnHoldMediatorProvider,
                     0)
               ),
               appComponent.appVersionProvider,
               appComponent.screenTrackerProvider,
               appComponent.analyticsSessionProvider
            )
         )
      );
      // Fully qualified because the imported name MediatorProvider already refers to
      // app.flow5.MediatorProvider.
      this.thirdProvider = SingleCheckProvider.ensureScoped(
         new app.exchange.flow.MediatorProvider(appComponent.authMediatorDelegate,
            appComponent.rateSource,
            mediatorComponent.exchangeRepository,
            mediatorComponent.exchangeMediator,
            appComponent.walletService,
            appComponent.kycMediator,
            appComponent.eventTrackerProvider,
            appComponent.analyticsManagerProvider,
            appComponent.featureFlagsMediator,
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            3)
      );
      // Same ViewModelFactory class as RepositoryProviders.firstProvider, but with a different
      // argument list and integer 5 instead of 4, so the two are unrelated objects.
      this.fourthProvider = SingleCheckProvider.ensureScoped(
         new ViewModelFactory(appComponent.walletService,
            mediatorComponent.transactionMediator,
            appComponent.profileMediatorProvider,
            appComponent.currencyMediatorProvider,
            appComponent.cryptoMediator,
            appComponent.featureFlagsMediator,
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            5)
      );
      // fifthProvider and sixthProvider are both ObjectFactory with the same arguments except the
      // third (featureFlagsMediator here, walletService in sixthProvider) and the integer, 19
      // versus 20.
      this.fifthProvider = SingleCheckProvider.ensureScoped(
         new ObjectFactory(mediatorComponent.exchangeMediator,
            appComponent.rateMediatorProvider,
            appComponent.featureFlagsMediator,
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            19)
      );
      this.sixthProvider = SingleCheckProvider.ensureScoped(
         new ObjectFactory(mediatorComponent.exchangeMediator,
            appComponent.rateMediatorProvider,
            appComponent.walletService,
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            20)
      );
      // Written fully qualified for the same name clash; ProviderHolderN builds another instance
      // of this class with other arguments and integer 2.
      this.seventhProvider = SingleCheckProvider.ensureScoped(
         new app.staking.MediatorProvider(appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            mediatorComponent.amlMediator,
            appComponent.consentHub,
            appComponent.currencyMediatorProvider,
            appComponent.fiatWalletMediatorProvider,
            appComponent.challengeMediatorProvider,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            1)
      );
   }

   /**
    * Builds a new view model on every call: it reads five providers' current values, casts each to
    * its constructor parameter type, and only then sets the screen-view analytics manager and
    * event-flow holder, so the object is complete only when returned. A provider that yields
    * another type fails at its cast, before any setter runs.
    */
   public final ExchangeChartViewModel createExchangeChartViewModel() {
      AppComponent appComponent = this.component;
      ExchangeChartViewModel viewModel = new ExchangeChartViewModel((AppDispatchers)appComponent.dispatcherProvider.get(),
            (Context)appComponent.contextProvider.get(),
            (CardEvent)this.secondProvider.get(),
            (CatchTioManager)appComponent.treasureHuntManagerProvider.get(),
            (BuyCryptoStateHolder)appComponent.appVersion.get()
         );
      viewModel.setScreenViewAnalyticsManager((ScreenViewAnalyticsManager)appComponent.screenTrackerProvider.get());
      viewModel.setEventFlowHolder((EventFlowHolder)appComponent.analyticsSessionProvider.get());
      return viewModel;
   }

   /** [createExchangeChartViewModel] under the names the view-model factories call it (authgate 7, password 10). */
   public final ExchangeChartViewModel create() {
      return createExchangeChartViewModel();
   }

   public final ExchangeChartViewModel createViewModel() {
      // Like create(), each call yields a distinct instance rather than a shared one.
      return createExchangeChartViewModel();
   }

   // The providers under the role names the screens' factories read them (slot -> factory case -> class built).

   /** The exchange web view's interactor: app.suspend.ServiceFactory 17, MercuryoAdapterAccess. */
   @SuppressWarnings("unchecked")
   public final Provider2<app.analytics.AnalyticsTracker> getExchangeWebInteractorProvider() {
      // The raw field converts to the parameterized return type unchecked, so nothing here
      // verifies the element type; a mismatch would surface only where a caller uses get().
      return firstProvider;
   }

   /**
    * Null until the first call to getQrScanInteractorProvider, and written only inside that
    * synchronized method.
    */
   private Provider2<app.mediator.SignUpMediatorAdapter> qrScanInteractorProvider;

   /**
    * The QR scan screen's interactor: app.factory.ServiceFactory 11, SignUpMediatorAdapter over the
    * graph's meta repository and auth mediator, built as the siblings build theirs.
    */
   @SuppressWarnings("unchecked")
   public final synchronized Provider2<app.mediator.SignUpMediatorAdapter> getQrScanInteractorProvider() {
      // The null test runs under this object's lock, so concurrent first callers build one wrapper
      // and every later call returns that same instance. ProviderHolderM.firstProvider builds an
      // identically configured factory, but as a separate object.
      if (qrScanInteractorProvider == null) {
         qrScanInteractorProvider = SingleCheckProvider.ensureScoped(new app.factory.ServiceFactory(component.fiatWalletStore,
               component.authMediatorDelegate, component.authMediatorDelegate, component.profileMediatorProvider,
               component.transactionOnHoldMediatorProvider, 11));
      }
      return qrScanInteractorProvider;
   }

   /** ObjectFactory 20: PositiveBalanceWalletsSource (the sell screen), under its reader's name. */
   public final Provider2 getPositiveBalanceWalletsProvider() {
      // Returns the ObjectFactory whose third argument is walletService (integer 20), not its
      // featureFlagsMediator sibling in fifthProvider.
      return sixthProvider;
   }

   /** The application graph this level is built over, under the name the exchange screens' factory reads it. */
   public final AppComponent getMediatorBaseComponent() {
      // Returns the same reference as the public component field.
      return component;
   }
}
