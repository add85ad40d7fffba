/*
 * Builds the view-model factories of the buy flow's screens from the application graph and hands
 * them out per main level. Each screen factory gets a ScreenDeps assembled by deps(): the shared
 * dispatchers, shared services and shared resources, plus an interactor, coordinator, tracker and
 * context chosen per screen. Some feature modules are built as soon as BuyFeatures is constructed,
 * and others are wrapped in Kotlin's lazy. The companion keeps a single BuyFeatures for the
 * current MainComponentHolder. The extension functions at the end route every lookup through it,
 * so the same holder keeps getting the same modules.
 */
package app.buy

import app.component.AppComponentHolder
import app.di.AppComponent
import app.di.CoreProviders
import app.di.Injector
import app.di.MediatorComponent
import app.di5.Provider2
import app.storage.CacheStore
import listeners.CombinedListener
import app.di4.MainComponentHolder
import app.rates2.CryptoCurrencyRepository
import app.rates2.PaymentRepository
import tradeonlydomain.ElbeTraInteractorImpl
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.WalletMediator
import buyamount.BuyAmountViewModelFactory
import common.SharedResources
import common.SharedServices
import components.BuyAmountComponent
import components.CardPaymentComponent
import components.ConfirmComponent
import components.DepositComponent
import components.FactoryInstance
import components.FormComponent
import components.GetVerifiedComponent
import components.IbanComponent
import components.IntroComponent
import components.LanguageComponent
import components.MainComponent
import components.PayoutComponent
import components.RecurringComponent
import components.ScheduleComponent
import components.TradeOnlyComponent
import components.WelcomeComponent
import confirm.ConfirmViewModelFactory
import deposit.DepositViewModelFactoryImpl
import details.DetailsViewModelFactory
import elbetra.ElbeTraViewModelFactory
import form.FormViewModelFactory
import getverified.GetVerifiedViewModelFactory
import iban.IbanViewModelFactory
import inject.LazyProvider
import interactors.PaymentInteractorImpl
import intro.IntroViewModelFactory
import language.LanguageViewModelFactory
import paymentflow.PaymentViewModelFactoryImpl
import paysession.PaySessionViewModelFactory
import payout.PayoutViewModelFactory
import recurring.RecurringBuyViewModelFactory
import schedule.ScheduleViewModelFactory
import summary.SummaryViewModelFactory
import welcome.WelcomeViewModelFactory

/**
 * The buy flow's features over the application graph: each feature's component holds the
 * view-model factories of its screens, and each factory the providers of its view model's
 * dependencies (the graph's dispatchers, analytics, context and shared buy / sell states).
 */
class BuyFeatures(private val graph: AppComponent) {
    private val interactor = LazyProvider { BuyFlowInteractor() }
    private val dispatchers = LazyProvider { graph.dispatcherProvider.get() }
    private val buyCoordinator = LazyProvider { graph.appVersion.get() }
    private val transferCoordinator = LazyProvider { graph.endpointCache.get() }
    private val tracker = LazyProvider { graph.eventTrackerProvider.get() }
    private val context = LazyProvider { graph.contextProvider.get() }
    /**
     * A provider of null. It fills the deps() slots that a screen's factory does not use.
     */
    private val none = LazyProvider { null }
    private val sharedServices = LazyProvider {
        SharedServices(graph.screenTrackerProvider.get(), graph.analyticsSessionProvider.get())
    }
    private val sharedResources = LazyProvider { SharedResources(graph.contextProvider.get()) }

    /**
     * The defaults give BuyFlowInteractor and null providers. For example, deps(coordinator =
     * buyCoordinator) yields ScreenDeps(dispatchers, interactor, buyCoordinator, none, none,
     * sharedServices, sharedResources).
     */
    private fun deps(
        interactor: LazyProvider = this.interactor,
        coordinator: LazyProvider = none,
        tracker: LazyProvider = none,
        context: LazyProvider = none,
    ) = ScreenDeps(dispatchers, interactor, coordinator, tracker, context, sharedServices, sharedResources)

    /**
     * The buy's exchange interactor, as app.exchange.MediatorFactory id 0 builds it (the main level's
     * exchange repository): the review's interactor (the location check, the bank transfer's acquisition flow, the euro wallet).
     */
    private val exchange = LazyProvider {
        // The mediator component is read from AppComponentHolder rather than from graph. The cast
        // throws ClassCastException if the component there is of another type.
        val mediators = AppComponentHolder.instance.getWalletComponent().getComponent() as MediatorComponent
        app.exchange.MediatorFactory(
            graph.rateSource, mediators.exchangeRepository, graph.walletService, graph.kycMediator,
            graph.fiatWalletMediatorProvider, graph.challengeMediatorProvider, graph.authMediatorDelegate,
            graph.fiatWalletStore, graph.mediatorSwitch, graph.authMediatorDelegate, graph.profileMediatorProvider,
            graph.transactionOnHoldMediatorProvider, 0,
        ).get()
    }

    /**
     * Only the card payment factory pairs the exchange interactor with the buy coordinator.
     */
    val cardPayment = FeatureModule {
        CardPaymentComponent(FactoryInstance { CardPaymentViewModelFactoryImpl(deps(interactor = exchange, coordinator = buyCoordinator)) })
    }
    val welcome = FeatureModule { WelcomeComponent(FactoryInstance { WelcomeViewModelFactory(deps()) }) }
    /**
     * The recurring-buy and summary factories share buyCoordinator. Only the recurring one also
     * receives the event tracker.
     */
    val recurring = FeatureModule {
        RecurringComponent(
            FactoryInstance { RecurringBuyViewModelFactory(deps(coordinator = buyCoordinator, tracker = tracker)) },
            FactoryInstance { SummaryViewModelFactory(deps(coordinator = buyCoordinator)) },
        )
    }
    /**
     * Kotlin's lazy builds this FeatureModule on the first read of value and reuses it afterwards.
     * The same holds for each lazy-wrapped module below.
     */
    val introModule = lazy { FeatureModule { IntroComponent(FactoryInstance { IntroViewModelFactory(deps()) }) } }
    val getVerifiedModule = lazy {
        FeatureModule { GetVerifiedComponent(FactoryInstance { GetVerifiedViewModelFactory(deps()) }) }
    }

    /** The language screen's interactor is the core level's language use case. */
    val language = FeatureModule {
        // The language interactor comes from the wallet component's child factory, cast to
        // CoreProviders. The default BuyFlowInteractor is not used here.
        val languageUseCase = LazyProvider {
            (AppComponentHolder.instance.getWalletComponent().getChildComponentFactory().get() as CoreProviders)
                .loaderProvider.get()
        }
        LanguageComponent(FactoryInstance { LanguageViewModelFactory(deps(interactor = languageUseCase)) })
    }
    /**
     * A property initializer, so this MainComponent is constructed together with BuyFeatures
     * rather than on first use.
     */
    val main = MainComponent(
        FactoryInstance {
            // Each graph provider's value is cast to the type PaymentInteractorImpl expects. A
            // provider returning another type fails with ClassCastException.
            val paymentInteractor = LazyProvider {
                PaymentInteractorImpl(
                    graph.paymentsRepositoryProvider.get() as PaymentRepository,
                    graph.profileMediatorProvider.get() as ProfileMediator,
                    graph.walletService.get() as WalletMediator,
                    graph.authMediatorDelegate.get() as com.jalronex.domain.mediators.AuthMediator,
                    graph.fiatWalletStore.get() as app.rates2.MetaRepository,
                )
            }
            // This is the only deps() call in the class that passes the context provider.
            PaymentViewModelFactoryImpl(deps(interactor = paymentInteractor, context = context))
        },
        FactoryInstance {
            // The pay session uses its own Deps type instead of deps(). It receives the default
            // interactor, the tracker and the buy coordinator directly.
            PaySessionViewModelFactory(
                PaySessionViewModelFactory.Deps(dispatchers, interactor, tracker, buyCoordinator, sharedServices, sharedResources)
            )
        },
    )
    val confirmModule = lazy {
        FeatureModule { ConfirmComponent(FactoryInstance { ConfirmViewModelFactory(deps(coordinator = buyCoordinator)) }) }
    }
    val depositModule = lazy { FeatureModule { DepositComponent(FactoryInstance { DepositViewModelFactoryImpl(deps()) }) } }
    val scheduleModule = lazy { FeatureModule { ScheduleComponent(FactoryInstance { ScheduleViewModelFactory(deps()) }) } }
    /**
     * The ElbeTra interactor provider is created inside the lazy block. It therefore exists only
     * once elbeTraModule is first read.
     */
    val elbeTraModule = lazy {
        val elbeTraInteractor = LazyProvider {
            ElbeTraInteractorImpl(graph.cryptoCurrencyRepositoryProvider.get() as CryptoCurrencyRepository)
        }
        FeatureModule { TradeOnlyComponent(FactoryInstance { ElbeTraViewModelFactory(deps(interactor = elbeTraInteractor)) }) }
    }
    val form = FeatureModule {
        FormComponent(FactoryInstance { FormViewModelFactory(deps()) }, FactoryInstance { DetailsViewModelFactory(deps()) })
    }
    /**
     * The IBAN and payout factories share transferCoordinator, which is read from
     * graph.endpointCache.
     */
    val ibanModule = lazy {
        FeatureModule { IbanComponent(FactoryInstance { IbanViewModelFactory(deps(coordinator = transferCoordinator)) }) }
    }
    val payout = FeatureModule {
        PayoutComponent(FactoryInstance { PayoutViewModelFactory(deps(coordinator = transferCoordinator)) })
    }
    /**
     * The exchange order repository is built through MediatorFactory with id 1. Its argument list
     * differs from the exchange provider's id 0 list, including featureToggles and a Provider2.
     */
    val buyAmountModule = lazy {
        // The exchange order repository as app.exchange.MediatorFactory id 1 builds it, over the
        // main level's exchange repository.
        val exchangeOrders = LazyProvider {
            val mediators = AppComponentHolder.instance.getWalletComponent().getComponent() as MediatorComponent
            // The value is cast to CacheStore. The Provider2 below yields an object that is a
            // CombinedListener and forwards every CacheStore member to this locale.
            val locale = graph.mediatorSwitch.get() as CacheStore
            app.exchange.MediatorFactory(
                graph.fiatWalletStore, graph.authMediatorDelegate, graph.rateSource, graph.kycMediator,
                mediators.exchangeRepository, graph.walletService, graph.profileMediatorProvider, graph.featureToggles,
                Provider2 { object : CombinedListener, CacheStore by locale {} },
                graph.authMediatorDelegate, graph.profileMediatorProvider, graph.transactionOnHoldMediatorProvider, 1,
            ).get()
        }
        FeatureModule {
            BuyAmountComponent(FactoryInstance { BuyAmountViewModelFactory(deps(interactor = exchangeOrders, coordinator = buyCoordinator)) })
        }
    }

    companion object {
        /**
         * Holds one holder–features pair. Switching between two holders therefore rebuilds
         * BuyFeatures on every switch.
         */
        private var cached: Pair<MainComponentHolder, BuyFeatures>? = null

        /** The features of [holder]'s graph; a new main level (after a logout) gets new features. */
        @Synchronized
        fun of(holder: MainComponentHolder): BuyFeatures {
            // Holders are compared by identity (===), not equals. Only the exact holder instance
            // that created the cache reuses it.
            cached?.let { (owner, features) -> if (owner === holder) return features }
            // The new features are built from Injector.appGraph(), not from the holder itself. The
            // holder serves only as the cache key. @Synchronized keeps two threads from building
            // and caching separate instances at once.
            return BuyFeatures(Injector.appGraph()).also { cached = holder to it }
        }
    }
}

/* The buy flow's features as ViewModelFactory reads them from Injector.appComponent().features(). */

fun MainComponentHolder.cardPayment(): FeatureModule = BuyFeatures.of(this).cardPayment
/**
 * Each of these accessors calls BuyFeatures.of. Repeated calls on the same holder return the same
 * module instance, and a new holder gets fresh modules.
 */
fun MainComponentHolder.welcome(): FeatureModule = BuyFeatures.of(this).welcome
fun MainComponentHolder.recurring(): FeatureModule = BuyFeatures.of(this).recurring
fun MainComponentHolder.language(): FeatureModule = BuyFeatures.of(this).language
fun MainComponentHolder.main(): MainComponent = BuyFeatures.of(this).main
fun MainComponentHolder.form(): FeatureModule = BuyFeatures.of(this).form
fun MainComponentHolder.payout(): FeatureModule = BuyFeatures.of(this).payout
/**
 * These return the Lazy itself, so the caller decides when the module is built by reading value.
 */
val MainComponentHolder.introModule: Lazy<FeatureModule> get() = BuyFeatures.of(this).introModule
val MainComponentHolder.getVerifiedModule: Lazy<FeatureModule> get() = BuyFeatures.of(this).getVerifiedModule
val MainComponentHolder.confirmModule: Lazy<FeatureModule> get() = BuyFeatures.of(this).confirmModule
val MainComponentHolder.depositModule: Lazy<FeatureModule> get() = BuyFeatures.of(this).depositModule
val MainComponentHolder.scheduleModule: Lazy<FeatureModule> get() = BuyFeatures.of(this).scheduleModule
val MainComponentHolder.elbeTraModule: Lazy<FeatureModule> get() = BuyFeatures.of(this).elbeTraModule
val MainComponentHolder.ibanModule: Lazy<FeatureModule> get() = BuyFeatures.of(this).ibanModule
val MainComponentHolder.buyAmountModule: Lazy<FeatureModule> get() = BuyFeatures.of(this).buyAmountModule
