/*
 * Builds the ViewModel for one screen, chosen by the integer kind, by wiring it by hand from that
 * screen's feature component and the owning fragment's or activity's arguments. create hands off
 * to build, which switches on kind. Most branches fetch a feature component through
 * Injector.appComponent().features(), cast its ViewModel factory to reach deps, and pull each
 * dependency with get(). They then construct the ViewModel, bind the context or subscribe a
 * LifecycleHook where needed, and assign sharedServices and sharedResources last. Kind 6 instead
 * treats source as a DiComponent and serves only RememberMeViewModel. Every cast is unchecked, so
 * a source of the wrong type throws ClassCastException.
 */
package app.buy

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.buy.ui.BuyAmountFragment
import buyamount.BuyAmountState
import app.buy.ui.BuyAmountViewModel
import buyamount.BuyAmountViewModelFactory
import buyamount.QuoteRequested
import buyamountdomain.BuyAmountInteractor
import buyamountmodule.BuyAmountModule
import cardpaymentdomain.CardPaymentInteractor
import com.garvatro.components.rememberme.di.DiComponent
import com.jalronex.application.ui.main.payment.PaymentActivity
import com.jalronex.domain.entities.data.buycrypto.BuyCryptoSharedState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import com.jalronex.domain.enums.VengaLocale
import common.SharedResources
import common.SharedServices
import components.BuyAmountComponent
import components.CardPaymentComponent
import components.ConfirmComponent
import components.DepositComponent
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
import confirm.ConfirmFragment
import confirm.ConfirmViewModel
import confirm.ConfirmViewModelFactory
import confirmdomain.ConfirmInteractor
import confirmmodule.ConfirmModule
import contexts.ContextBinder
import coordinators.BuyCryptoCoordinator
import coordinators.TransferCoordinator
import countries.CountryList
import cvv.CvvSecurity
import app.buy.DepositFragment
import deposit.DepositState
import deposit.DepositViewModel
import deposit.DepositViewModelFactory
import deposit.DepositViewModelFactoryImpl
import depositdomain.DepositInteractor
import depositmodule.DepositModule
import details.DetailsFragment
import details.DetailsOpened
import details.DetailsState
import details.DetailsViewModel
import details.DetailsViewModelFactory
import app.dispatchers.AppDispatchers
import events.CallbackRegistry
import form.FormFragment
import form.FormState
import form.FormViewModel
import form.FormViewModelFactory
import formdomain.DetailsInteractor
import formdomain.FormInteractor
import frequency.RecurringFrequency
import getverified.GetVerifiedFragment
import getverified.GetVerifiedScenario
import app.ui.shell.GetVerifiedState
import getverified.GetVerifiedViewModel
import getverified.GetVerifiedViewModelFactory
import getverifieddomain.GetVerifiedInteractor
import getverifiedmodule.GetVerifiedModule
import hooks.HookRegistry
import iban.IbanFragment
import iban.IbanViewModel
import iban.IbanViewModelFactory
import ibandomain.IbanInteractor
import ibanmodule.IbanModule
import inject.LazyProvider
import injection.Injector
import intro.IntroFragment
import intro.IntroState
import intro.IntroViewModel
import intro.IntroViewModelFactory
import introdomain.IntroInteractor
import intromodule.IntroModule
import language.LanguageFragment
import language.LanguageState
import app.settings.language.LanguageViewModel
import language.LanguageViewModelFactory
import languagedomain.LanguageInteractor
import mappers.InputFieldStateMapper
import mappers.TextLabelStateMapper
import mapping.Mapper
import owners.LifecycleHost
import paymentdomain.PaymentInteractor
import paymentflow.PaymentViewModel
import paymentflow.PaymentViewModelFactory
import paymentflow.PaymentViewModelFactoryImpl
import payout.PayoutFragment
import payout.PayoutViewModel
import payout.PayoutViewModelFactory
import payoutdomain.PayoutInteractor
import paysession.PaySessionFragment
import paysession.PaySessionViewModel
import paysession.PaySessionViewModelFactory
import paysessiondomain.PaySessionInteractor
import picker.CountryPickerStyle
import recurring.RecurringBuyFragment
import recurring.ZenriRexViewModel
import recurring.RecurringBuyViewModelFactory
import recurringdomain.ZenriRexInteractor
import reducers.StateReducer
import rememberme.ui.RememberMeViewModel
import schedule.ScheduleDialogState
import schedule.ScheduleFragment
import schedule.ScheduleSelection
import schedule.ScheduleState
import schedule.ScheduleViewModel
import schedule.ScheduleViewModelFactory
import scheduledomain.ScheduleInteractor
import schedulemodule.ScheduleModule
import summary.SummaryFragment
import summary.SummaryViewModel
import summary.SummaryViewModelFactory
import summarydomain.SummaryInteractor
import app.keyboard.EmptyText
import tracking.Tracker
import app.elbetra.ElbeTraFragment
import elbetra.ElbeTraScenario
import app.elbetra.ElbeTraState
import app.elbetra.ElbeTraViewModel
import elbetra.ElbeTraViewModelFactory
import tradeonlydomain.ElbeTraInteractor
import tradeonlymodule.ElbeTraModule
import welcome.LifecycleHook
import welcome.WelcomeFragment
import app.ui.events.WelcomeViewModel
import welcome.WelcomeViewModelFactory
import welcomedomain.WelcomeInteractor

// Builds the ViewModel of the screen selected by [kind]; [source] is the screen (or DI component) it is built for.
class ViewModelFactory(@JvmField val kind: Int, @JvmField val source: Any?) : ViewModelProvider.Factory {

    /**
     * Fixes kind to 6 with the DI component as source, so a factory made this way can only produce
     * RememberMeViewModel and throws for any other requested class.
     */
    constructor(di: DiComponent) : this(6, di)

    /**
     * The cast to T is unchecked under erasure, so it is not verified here. Apart from kind 6,
     * modelClass is ignored, and the type built depends only on kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return build(modelClass) as T
    }

    /**
     * Every branch returns a fresh ViewModel. The when has an else branch, so any kind outside 0
     * to 17, negative values included, builds the buy-amount ViewModel rather than failing.
     */
    private fun build(modelClass: Class<*>): ViewModel {
        when (kind) {
            0 -> {
                // Kind 0, card payment. The factory is cast to CardPaymentViewModelFactory here
                // and cast again to CardPaymentViewModelFactoryImpl below, because deps is read
                // from the implementation.
                val factory = (Injector.appComponent().features().cardPayment().component() as CardPaymentComponent).viewModelFactory.instance as CardPaymentViewModelFactory
                val fragment = source as CardPaymentFragment
                val binding = fragment.componentContext
                // A missing intent_amount argument gives 0.0, so the ViewModel always receives a
                // number.
                val userRequestedAmount = fragment.requireArguments().getDouble("intent_amount", 0.0)
                val paymentOption = fragment.requireArguments().getString("payment_option")

                // The safe cast turns a missing key or a value of another type into null instead
                // of throwing. The nullable reads below follow the same pattern.
                @Suppress("DEPRECATION")
                val paySessionData = fragment.requireArguments().getSerializable("card_payment_SSSS_!@#$") as? PaySessionData

                @Suppress("DEPRECATION")
                val cvvSecurityViewModel = fragment.requireArguments().getSerializable("paymenrfcfxs") as? CvvSecurity

                // -1.0 acts as a sentinel for an absent fee, and takeIf maps any negative value to
                // null. For example, 2.5 stays 2.5, 0.0 stays 0.0, and a missing key becomes -1.0
                // and then null.
                val fee = fragment.requireArguments().getDouble("fee", -1.0).takeIf { it >= 0.0 }

                @Suppress("DEPRECATION")
                val frequency = fragment.requireArguments().getSerializable("recurring_buy_frequency") as? RecurringFrequency

                // Null when the screen is not part of a recurring-buy setup or the stored value
                // has another type.
                @Suppress("DEPRECATION")
                val zenriRexSetup = fragment.requireArguments().getSerializable("recurring_buy_setup") as? ZenriRex.Setup
                // Each deps entry is a provider. get() is called per dependency at build time and
                // the result is cast to its concrete type.
                val deps = (factory as CardPaymentViewModelFactoryImpl).deps
                // Arguments are positional. fee is passed before paymentOption even though it was
                // read after it, so the order must match the constructor.
                val result = CardPaymentViewModel(binding, userRequestedAmount, fee, paymentOption, cvvSecurityViewModel, paySessionData, frequency, zenriRexSetup, deps.dispatchers.get() as AppDispatchers, deps.interactor.get() as CardPaymentInteractor, deps.coordinator.get() as BuyCryptoCoordinator)
                // walletUuid is set after construction, and a missing wallet_uuid becomes an empty
                // string via orEmpty.
                result.walletUuid = fragment.requireArguments().getString("wallet_uuid").orEmpty()
                // Shared services and resources are assigned only after the constructor has run,
                // so they are not yet set during the ViewModel's own initialisation.
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            1 -> {
                // Kind 1, welcome. The plain factory type exposes deps directly, so no second cast
                // is needed.
                val factory = (Injector.appComponent().features().welcome().component() as WelcomeComponent).viewModelFactory.instance as WelcomeViewModelFactory
                val binding = (source as WelcomeFragment).componentContext
                val deps = factory.deps
                val result = WelcomeViewModel(binding, deps.dispatchers.get() as AppDispatchers, deps.interactor.get() as WelcomeInteractor)
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            2 -> {
                // Kind 2, recurring buy. It uses the zenriRexFactory slot of RecurringComponent,
                // and each dep is cast to LazyProvider before get().
                val factory = (Injector.appComponent().features().recurring().component() as RecurringComponent).zenriRexFactory.instance as RecurringBuyViewModelFactory
                val fragment = source as RecurringBuyFragment
                val binding = fragment.componentContext

                @Suppress("DEPRECATION")
                fragment.requireArguments().getSerializable(" RECURRING_BUY_FREQUENCY")
                val deps = factory.deps
                val result = ZenriRexViewModel(binding, (deps.dispatchers as LazyProvider).get() as AppDispatchers, (deps.interactor as LazyProvider).get() as ZenriRexInteractor, (deps.coordinator as LazyProvider).get() as BuyCryptoCoordinator, (deps.tracker as LazyProvider).get() as Tracker)
                result.sharedServices = (deps.sharedServices as LazyProvider).get() as SharedServices
                result.sharedResources = (deps.sharedResources as LazyProvider).get() as SharedResources
                return result
            }
            3 -> {
                // Kind 3, summary. Same RecurringComponent as kind 2, but its summaryFactory slot.
                val factory = (Injector.appComponent().features().recurring().component() as RecurringComponent).summaryFactory.instance as SummaryViewModelFactory
                val binding = (source as SummaryFragment).componentContext
                val deps = factory.deps
                val result = SummaryViewModel(binding, deps.dispatchers.get() as AppDispatchers, deps.interactor.get() as SummaryInteractor, deps.coordinator.get() as BuyCryptoCoordinator)
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            4 -> {
                // Kind 4, intro. introModule is a Kotlin Lazy, so reading value creates the module
                // on first access and reuses it afterwards.
                val factory = (((Injector.appComponent().features().introModule as Lazy<*>).value as IntroModule).component() as IntroComponent).viewModelFactory.instance as IntroViewModelFactory
                val binding = (source as IntroFragment).componentContext
                val deps = factory.deps
                // IntroState is passed as a value without a constructor call, and the binding is
                // not handed to the ViewModel.
                val result = IntroViewModel(deps.dispatchers.get() as AppDispatchers, deps.interactor.get() as IntroInteractor, IntroState)
                // The screen's context is bound through ContextBinder after the ViewModel exists.
                // Its return value is not used in this branch.
                ContextBinder.bind(binding)
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            5 -> {
                // Kind 5, get verified, reached through a lazily created module like kind 4.
                val factory = (((Injector.appComponent().features().getVerifiedModule as Lazy<*>).value as GetVerifiedModule).component() as GetVerifiedComponent).viewModelFactory.instance as GetVerifiedViewModelFactory
                val fragment = source as GetVerifiedFragment
                val binding = fragment.componentContext

                // The cast is to a non-null type, so a missing scenario argument throws and the
                // fragment must always be started with one.
                @Suppress("DEPRECATION")
                val scenario = fragment.requireArguments().getSerializable("scenario") as GetVerifiedScenario
                val deps = factory.deps
                // The scenario read from the arguments seeds the initial state.
                val result = GetVerifiedViewModel(deps.dispatchers.get() as AppDispatchers, deps.interactor.get() as GetVerifiedInteractor, GetVerifiedState(scenario))
                ContextBinder.bind(binding)
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            6 -> {
                // Kind 6. Here source is the DI component from the secondary constructor rather
                // than a screen.
                val injector = source as DiComponent
                return when {
                    // isAssignableFrom holds when the requested class is RememberMeViewModel or
                    // one of its supertypes. A request for ViewModel itself therefore also gets a
                    // RememberMeViewModel, while any unrelated class falls to the exception.
                    modelClass.isAssignableFrom(RememberMeViewModel::class.java) -> {
                        // Mappers, picker style and the right-to-left flag come from the DI
                        // component. The country list is taken from CountryList on each build.
                        RememberMeViewModel(
                            injector.inputFieldStateMapper() as InputFieldStateMapper,
                            injector.inputFieldStyleMapper() as Mapper,
                            injector.textLabelViewStyleMapper() as Mapper,
                            injector.textLabelStateMapper() as TextLabelStateMapper,
                            injector.countryPickerStyleUtils().countryPickerStyle() as CountryPickerStyle,
                            injector.isRTL(),
                            CountryList.countries,
                        )
                    }
                    else -> throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
            7 -> {
                // Kind 7, language. Dependencies come through LazyProvider casts, and the starting
                // locale is English regardless of the device.
                val factory = (Injector.appComponent().features().language().component() as LanguageComponent).viewModelFactory.instance as LanguageViewModelFactory
                val binding = (source as LanguageFragment).componentContext
                val deps = factory.deps
                val interactor = (deps.interactor as LazyProvider).get() as LanguageInteractor
                val state = LanguageState(VengaLocale.English)
                // Only the interactor and state go into the constructor. The lifecycle host is
                // then cast to HookRegistry and given a LifecycleHook wrapping this ViewModel.
                val result = LanguageViewModel(interactor, state)
                (binding.lifecycleHost as HookRegistry).subscribe(LifecycleHook(4, result))
                result.sharedServices = (deps.sharedServices as LazyProvider).get() as SharedServices
                result.sharedResources = (deps.sharedResources as LazyProvider).get() as SharedResources
                return result
            }
            8 -> {
                // Kind 8, payment. main() is cast directly to MainComponent with no component()
                // call, and source is a PaymentActivity rather than a fragment.
                val factory = (Injector.appComponent().features().main() as MainComponent).paymentFactory.instance as PaymentViewModelFactory
                val activity = source as PaymentActivity

                // The recurring values come from the activity's intent extras instead of fragment
                // arguments, using the same keys as kind 0. Each becomes null if absent.
                @Suppress("DEPRECATION")
                val frequency = activity.intent.getSerializableExtra("recurring_buy_frequency") as? RecurringFrequency

                @Suppress("DEPRECATION")
                val zenriRexSetup = activity.intent.getSerializableExtra("recurring_buy_setup") as? ZenriRex.Setup
                val deps = (factory as PaymentViewModelFactoryImpl).deps
                // No screen binding is passed. The Context comes from deps instead.
                val result = PaymentViewModel(frequency, zenriRexSetup, deps.context.get() as Context, deps.dispatchers.get() as AppDispatchers, deps.interactor.get() as PaymentInteractor)
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            9 -> {
                // Kind 9, confirm, reached through a lazily created module and sharing
                // BuyCryptoCoordinator with the other buy screens.
                val factory = (((Injector.appComponent().features().confirmModule as Lazy<*>).value as ConfirmModule).component() as ConfirmComponent).viewModelFactory.instance as ConfirmViewModelFactory
                val binding = (source as ConfirmFragment).componentContext
                val deps = factory.deps
                val result = ConfirmViewModel(binding, deps.dispatchers.get() as AppDispatchers, deps.interactor.get() as ConfirmInteractor, deps.coordinator.get() as BuyCryptoCoordinator)
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            10 -> {
                // Kind 10, deposit. deps is read after casting the factory to
                // DepositViewModelFactoryImpl.
                val factory = (((Injector.appComponent().features().depositModule as Lazy<*>).value as DepositModule).component() as DepositComponent).viewModelFactory.instance as DepositViewModelFactory
                val fragment = source as DepositFragment
                val binding = fragment.componentContext

                // The hard cast requires a CURRENCY argument that is a fiat currency. A missing or
                // non-fiat value throws.
                @Suppress("DEPRECATION")
                val currency = fragment.requireArguments().getSerializable("CURRENCY") as Currency.Fiat
                // A missing minimum gives 0.0.
                val minDepositAmount = fragment.requireArguments().getDouble("MIN_DEPOSIT_AMOUNT", 0.0)
                val deps = (factory as DepositViewModelFactoryImpl).deps
                val dispatchers = deps.dispatchers.get() as AppDispatchers
                val interactor = deps.interactor.get() as DepositInteractor
                val result = DepositViewModel(dispatchers, interactor, DepositState(currency, minDepositAmount))
                // As in kinds 4 and 5, the context is bound after construction instead of being
                // passed to the ViewModel.
                ContextBinder.bind(binding)
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            11 -> {
                // Kind 11, pay session, from MainComponent's paySessionFactory. Its coordinator
                // dependency is named buyCoordinator.
                val factory = (Injector.appComponent().features().main() as MainComponent).paySessionFactory.instance as PaySessionViewModelFactory
                val binding = (source as PaySessionFragment).componentContext
                val deps = factory.deps
                val result = PaySessionViewModel(binding, (deps.dispatchers as LazyProvider).get() as AppDispatchers, (deps.interactor as LazyProvider).get() as PaySessionInteractor, (deps.tracker as LazyProvider).get() as Tracker, (deps.buyCoordinator as LazyProvider).get() as BuyCryptoCoordinator)
                result.sharedServices = (deps.sharedServices as LazyProvider).get() as SharedServices
                result.sharedResources = (deps.sharedResources as LazyProvider).get() as SharedResources
                return result
            }
            12 -> {
                // Kind 12, schedule. It starts from an empty list, index 0, an all-null selection,
                // a closed dialog state and both flags false.
                val factory = (((Injector.appComponent().features().scheduleModule as Lazy<*>).value as ScheduleModule).component() as ScheduleComponent).viewModelFactory.instance as ScheduleViewModelFactory
                val binding = (source as ScheduleFragment).componentContext
                val deps = factory.deps
                val dispatchers = deps.dispatchers.get() as AppDispatchers
                val interactor = deps.interactor.get() as ScheduleInteractor
                val state = ScheduleState(emptyList(), 0, ScheduleSelection(null, null, null, null, null), ScheduleDialogState(false, null), false, false)
                val result = ScheduleViewModel(dispatchers, interactor, state)
                // Unlike the other bind calls, this one uses the returned object, and its
                // lifecycle host is the one subscribed below.
                val bound = ContextBinder.bind(binding)
                // initialized is set before the lifecycle hook is subscribed, so the hook never
                // sees the ViewModel in an uninitialised state.
                result.initialized = true
                (bound.lifecycleHost as LifecycleHost).lifecycle.subscribe(LifecycleHook(5, result))
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            13 -> {
                // Kind 13. elbeTraModule is lazily created and yields a TradeOnlyComponent.
                val factory = (((Injector.appComponent().features().elbeTraModule as Lazy<*>).value as ElbeTraModule).component() as TradeOnlyComponent).viewModelFactory.instance as ElbeTraViewModelFactory
                val fragment = source as ElbeTraFragment
                val binding = fragment.componentContext

                // A scenario argument is required. A missing one fails the non-null cast.
                @Suppress("DEPRECATION")
                val scenario = fragment.requireArguments().getSerializable("scenario") as ElbeTraScenario
                val deps = factory.deps
                val interactor = (deps.interactor as LazyProvider).get() as ElbeTraInteractor
                // The third state flag is true only for WALLETS or CRYPTO_WALLET. Any other
                // scenario gives false, and both lists start empty.
                val result = ElbeTraViewModel(interactor, ElbeTraState(emptyList(), emptyList(), scenario == ElbeTraScenario.WALLETS || scenario == ElbeTraScenario.CRYPTO_WALLET))
                (binding.lifecycleHost as CallbackRegistry).subscribe(LifecycleHook(6, result))
                result.sharedServices = (deps.sharedServices as LazyProvider).get() as SharedServices
                result.sharedResources = (deps.sharedResources as LazyProvider).get() as SharedResources
                return result
            }
            14 -> {
                // Kind 14, form, using the formFactory slot of FormComponent. All texts start as
                // EmptyText, the flags as false and the locale as English.
                val factory = (Injector.appComponent().features().form().component() as FormComponent).formFactory.instance as FormViewModelFactory
                val binding = (source as FormFragment).componentContext
                val deps = factory.deps
                val dispatchers = deps.dispatchers.get() as AppDispatchers
                val interactor = deps.interactor.get() as FormInteractor
                val state = FormState(EmptyText, EmptyText, null, null, false, false, false, false, emptyList(), VengaLocale.English)
                val result = FormViewModel(dispatchers, interactor, state)
                (binding.lifecycleHost as CallbackRegistry).subscribe(LifecycleHook(7, result))
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            15 -> {
                // Kind 15, details. Same FormComponent as kind 14, but its detailsFactory slot.
                val factory = (Injector.appComponent().features().form().component() as FormComponent).detailsFactory.instance as DetailsViewModelFactory
                val binding = (source as DetailsFragment).componentContext
                val deps = factory.deps
                val dispatchers = deps.dispatchers.get() as AppDispatchers
                val interactor = deps.interactor.get() as DetailsInteractor
                val state = DetailsState(null, null, EmptyText, EmptyText, false, emptyList(), VengaLocale.English)
                val result = DetailsViewModel(dispatchers, interactor, state)
                // DetailsOpened is dispatched at creation time. This happens before the lifecycle
                // hook is subscribed and before sharedServices and sharedResources are set.
                result.dispatch(DetailsOpened)
                (binding.lifecycleHost as CallbackRegistry).subscribe(LifecycleHook(8, result))
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            16 -> {
                // Kind 16, IBAN, reached through a lazily created module and using
                // TransferCoordinator instead of the buy coordinator.
                val factory = (((Injector.appComponent().features().ibanModule as Lazy<*>).value as IbanModule).component() as IbanComponent).viewModelFactory.instance as IbanViewModelFactory
                val fragment = source as IbanFragment
                val binding = fragment.componentContext
                // A missing amount gives 0.0.
                val userRequestedAmount = fragment.requireArguments().getDouble("intent_amount", 0.0)
                // getString with a default returns "" when the key is absent or maps to null, so
                // ibanId is never null.
                val ibanId: String = fragment.requireArguments().getString("iban_uuid", "")
                val deps = factory.deps
                val result = IbanViewModel(binding, userRequestedAmount, ibanId, deps.dispatchers.get() as AppDispatchers, deps.interactor.get() as IbanInteractor, deps.coordinator.get() as TransferCoordinator)
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            17 -> {
                // Kind 17, payout. It takes the binding plus dispatchers, interactor and
                // TransferCoordinator like kind 16, but no arguments from the fragment.
                val factory = (Injector.appComponent().features().payout().component() as PayoutComponent).viewModelFactory.instance as PayoutViewModelFactory
                val binding = (source as PayoutFragment).componentContext
                val deps = factory.deps
                val result = PayoutViewModel(binding, deps.dispatchers.get() as AppDispatchers, deps.interactor.get() as PayoutInteractor, deps.coordinator.get() as TransferCoordinator)
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
            else -> {
                // Fallback for every other kind, the buy-amount screen, with all state fields null
                // and the locale English.
                val factory = (((Injector.appComponent().features().buyAmountModule as Lazy<*>).value as BuyAmountModule).component() as BuyAmountComponent).viewModelFactory.instance as BuyAmountViewModelFactory
                val binding = (source as BuyAmountFragment).componentContext
                val deps = factory.deps
                val dispatchers = deps.dispatchers.get() as AppDispatchers
                val interactor = deps.interactor.get() as BuyAmountInteractor
                val coordinator = deps.coordinator.get() as BuyCryptoCoordinator
                val result = BuyAmountViewModel(dispatchers, interactor, BuyAmountState(null, null, null, null, null, VengaLocale.English))
                // The coordinator is assigned as a property rather than passed to the constructor.
                // It is also read just below to restore shared state.
                result.coordinator = coordinator
                ContextBinder.bind(binding)

                // Restore the amount screen from the shared buy-crypto state, if any.
                val status = coordinator.state.value as BuyCryptoSharedState?
                if (status != null) {
                    // This runs only when the coordinator already holds shared buy state. On a
                    // fresh flow the value is null and the all-null initial state is kept.
                    result.updateState(StateReducer(17, status))

                    // isBlank treats an empty or whitespace-only amountTo as having no quote yet.
                    // For example, "" or " " dispatches QuoteRequested with the shared currencies
                    // and intentAmount, while "0.01" dispatches nothing.
                    if (status.amountTo.isBlank()) {
                        result.dispatch(QuoteRequested(status.currencyFrom, status.currencyTo, status.intentAmount))
                    }
                }
                (binding.lifecycleHost as CallbackRegistry).subscribe(LifecycleHook(10, result))
                // As in every branch, shared services and resources are set last, after the state
                // restore, the possible quote request and the hook subscription.
                result.sharedServices = deps.sharedServices.get() as SharedServices
                result.sharedResources = deps.sharedResources.get() as SharedResources
                return result
            }
        }
    }
}
