/*
 * Creates the view model for one screen, chosen by the index the factory was built with; the
 * requested modelClass is never consulted. Most branches pull a component from
 * AppComponentHolder.instance, read a dispatcher and a screen-specific dependency from its
 * providers, and construct the view model with its starting state. They then assign
 * analyticsManager and errorManager from that level's screenTrackerProvider and
 * analyticsSessionProvider. Every provider result is cast, so a provider yielding another type
 * throws ClassCastException inside create.
 */
package app.authgate

import android.content.Context
import app.di.profileAuthProvider
import app.di.transferProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.AccountWalletViewModel
import app.account.AuthWalletInteractor
import app.analytics2.AnalyticsManager
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.broadcast.BroadcastReceiverFactory
import app.buycrypto3.ChooseCryptoToBuyViewModel
import app.zaldavex.SellCryptoViewModel
import app.retained.RetainedViewModel as PlaceholderViewModel
import app.component.AppComponentHolder
import app.coroutine2.ScopeHolder
import currencyselect.CurrencySearchViewModel
import app.di.AccountFeatureComponent
import app.di.ProviderHolderF
import app.di.ConfirmCoroutine
import app.di.CoreProviders
import app.di.EvneLorComponent
import app.evnelor.di.EvneLorComponentHolder
import app.di.MediatorProviders
import app.di.OrderFeatureComponent
import app.di.ProviderHolderM
import app.di.RepositoryProviders
import app.di.walletSync
import app.dispatchers.AppDispatchers
import app.email.AccountBlockedState
import app.email.EmailPresenter
import app.events.base.SendConfirmState
import app.events.base.TransferReviewViewModel
import app.events10.SendState
import app.events10.TransferViewModel
import app.interactor.TransferInteractorImpl
import app.analytics.AnalyticsTracker
import app.events6.AnalyticsTracker as BuyAnalyticsTracker
import app.exchange.order.SwapViewModel
import exchange2.ExchangeViewModel
import app.exchange4.ExchangeBinding
import app.fiat.FiatWalletViewModel
import app.fiat.withdraw.FiatWithdrawDefaults
import app.fiat.withdraw.WithdrawViewModel
import app.flow.continuations.TransferInteractor as ReviewInteractor
import app.flow.continuations.ScreenState
import app.flow.continuations.TransferInteractor
import app.flow.continuations2.CombinedMediator
import app.flow5.ExchangeRateFeatureAccess
import app.flow5.PositiveBalanceWalletsSource
import app.interactors.WalletSocketInteractor
import app.markers.FiatWithdrawInteractor
import app.keyboard.EmptyText
import app.markers.InputMarker
import app.mediator.AuthUseCase
import app.mediator.AuthValidationUseCase
import app.mediator.ValidationInteractorUseCase as PasscodeBuilder
import app.mediator.ValidationInteractorUseCase
import app.otp.OtpState
import app.otp.VerificationViewModel
import app.payments.CardEvent
import app.state5.WalletDetailsViewModel as CryptoPurchaseViewModel
import app.exchange7.ExchangeManager as ExchangeRateSource
import app.settings2.SettingsState
import app.settings2.SettingsViewModel
import app.settings2.LoadMenu as SettingsLoadEvent
import app.settings2.LoadSupportUrl as SettingsRefreshEvent
import app.settings2.LoadLegalUrls as SettingsStartEvent
import app.settings2.SettingsInitialLoader
import app.settings2.SettingsEventGuard
import app.sharedstate.BuyCryptoStateHolder
import app.sharedstate.CryptoStateHolder
import app.state.BaseState
import app.state5.WalletDetailsViewModel
import app.selnerio.CatchTioManager
import app.send.TransferViewModel as TransferScreenViewModel
import app.ui.reducers.DepositInfoViewModel
import app.ui.screens4.SellMethodViewModel
import app.currency.CurrencyUseCase
import app.usecases.AgreementsUseCase
import app.usecases.AppIconUseCase
import app.usecases.AuthMediatedRepositoryF
import app.usecases.ProfileAuthUseCase
import app.quariria.EmailValidationViewModel as AuthValidationViewModel
import app.wallet.overview.WalletOverviewViewModel
import app.wallet3.WalletEventHandler
import app.wallet3.WalletMainState
import app.account.AcquisitionFlowInteractor as WalletDetailsInteractor
import app.account.HomeViewModel as ConsentRepository
import app.account.FiatWalletViewModel as CurrencyCache
import app.account.AcquisitionFlowInteractor as ProfileCache
import app.withdraw.FiatWithdrawConfirmState
import app.withdraw.WithdrawViewModel as FiatWithdrawConfirmViewModel
import app.withdrawal.bankaccounts.WithdrawIbansViewModel
import deposit.DepositQrState
import deposit.WalletDetailsViewModel as DepositWalletDetailsViewModel
import settings.SettingsAppIconState as AppIconState
import settings.AppIconViewModel
import settings.close.CloseAccountViewModel
import settings.close.CloseState
import passcode.PasscodeEnterViewModel

/**
 * index selects the branch in create: 0 through 28 each map to one view model, and any other
 * value, negative ones included, falls to else, so one factory instance always builds the same
 * kind.
 */
class ViewModelFactory(val index: Int) : ViewModelProvider.Factory {
    /**
     * The when result is cast to T, which erasure leaves unchecked; if index and modelClass
     * disagree, nothing fails here, only later where the caller uses the result as T.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches assign analyticsManager and errorManager after the constructor has run, so
        // nothing in a view model's constructor or init block can rely on them; branches 7 and 22
        // do not assign them here at all.
        return when (index) {
            0 -> {
                // This component is the auth level's loader (its receiver holder's component), not from
                // the feature component that most other branches use.
                val loader = (AppComponentHolder.instance.getTransactionComponent().receiverFactory.value as BroadcastReceiverFactory).getComponent() as ProviderHolderF
                // The interactor must be a WalletSocketInteractor, because FingerprintSyncJob and
                // ObserveStateJob cast AuthGateViewModel.interactor back to that type to reach its
                // authMediator, socket manager and wallet repository.
                val viewModel = AuthGateViewModel(loader.firstProvider.get() as WalletSocketInteractor, BaseState())
                val component = loader.component
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            1 -> {
                // The deposit details' interactor is the deposit screens' level's, as ScreenViewModelFactory's kind 2 takes it.
                val depositComponent = ((AppComponentHolder.instance.getWalletComponent().evneLorComponent as Lazy<*>).value as EvneLorComponentHolder).component() as EvneLorComponent
                val component = depositComponent.parent
                // The dispatcher comes from the parent level, while depositInfoInteractorProvider
                // is read from the deposit component itself and is passed on without a cast.
                val viewModel = DepositInfoViewModel(component.dispatcherProvider.get() as AppDispatchers, depositComponent.depositInfoInteractorProvider.get())
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            2 -> {
                // getFeatureComponent().getComponent() must yield an OrderFeatureComponent; its
                // orderRepository serves as the ExchangeBinding, and the parent's endpointCache
                // serves as the CryptoStateHolder.
                val orderFeatureComponent = AppComponentHolder.instance.getWalletComponent().getFeatureComponent().getComponent() as OrderFeatureComponent
                val component = orderFeatureComponent.parent
                val viewModel = SellMethodViewModel(component.dispatcherProvider.get() as AppDispatchers, orderFeatureComponent.orderRepository.get() as ExchangeBinding, component.endpointCache.get() as CryptoStateHolder)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            3 -> {
                // Branches 3, 5, 8 and 11 share this ConfirmCoroutine path and differ in the
                // provider they read: secondProvider here, thirdProvider in 5, fourthProvider in 8
                // and firstProvider in 11.
                val confirmCoroutine = AppComponentHolder.instance.getWalletComponent().getParentChildMapper().getComponent() as ConfirmCoroutine
                val component = confirmCoroutine.component
                val viewModel = WalletOverviewViewModel(component.dispatcherProvider.get() as AppDispatchers, confirmCoroutine.secondProvider.get() as ConsentRepository)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            4 -> {
                // Branches 4 and 6 reach RepositoryProviders through repositoryProviders(), whose
                // get() result is cast, rather than through a getComponent() call as the
                // neighbouring branches do.
                val component = (AppComponentHolder.instance.getWalletComponent().getParentChildMapper().repositoryProviders().get() as RepositoryProviders).component
                // WalletDetailsViewModel and branch 5's CryptoPurchaseViewModel alias name the
                // same class; both receive an AcquisitionFlowInteractor, here from
                // component.walletSync and in 5 from ConfirmCoroutine.thirdProvider, plus
                // appVersion as the BuyCryptoStateHolder.
                val viewModel = WalletDetailsViewModel(component.dispatcherProvider.get() as AppDispatchers, component.walletSync.get() as WalletDetailsInteractor, component.appVersion.get() as BuyCryptoStateHolder)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            5 -> {
                val confirmCoroutine2 = AppComponentHolder.instance.getWalletComponent().getParentChildMapper().getComponent() as ConfirmCoroutine
                val component = confirmCoroutine2.component
                val viewModel = CryptoPurchaseViewModel(component.dispatcherProvider.get() as AppDispatchers, confirmCoroutine2.thirdProvider.get() as ProfileCache, component.appVersion.get() as BuyCryptoStateHolder)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            6 -> {
                val providers = AppComponentHolder.instance.getWalletComponent().getParentChildMapper().repositoryProviders().get() as RepositoryProviders
                // DepositWalletDetailsViewModel is deposit.WalletDetailsViewModel, a different
                // class from branch 4's; it starts from DepositQrState(null, null, null, true) and
                // takes secondProvider's object as a CombinedMediator.
                val viewModel = DepositWalletDetailsViewModel(providers.secondProvider.get() as CombinedMediator, DepositQrState(null, null, null, true))
                val component = providers.component
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            // MediatorProviders.create() returns the finished view model directly, so this factory
            // sets neither analyticsManager nor errorManager for this index; whatever create()
            // does is the whole setup.
            7 -> {
                (AppComponentHolder.instance.getWalletComponent().getNavigationStateMapper().getComponent() as MediatorProviders).create()
            }
            8 -> {
                val confirmCoroutine3 = AppComponentHolder.instance.getWalletComponent().getParentChildMapper().getComponent() as ConfirmCoroutine
                val component = confirmCoroutine3.component
                // WalletEventHandler must be a ViewModel for the final cast; it starts from a
                // default WalletMainState with fourthProvider's AuthWalletInteractor.
                val viewModel = WalletEventHandler(component.dispatcherProvider.get() as AppDispatchers, confirmCoroutine3.fourthProvider.get() as AuthWalletInteractor, WalletMainState())
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            9 -> {
                // Branches 9, 16, 20 and 26 read MediatorProviders from
                // getNavigationStateMapper(); thirdProvider is cast to CardEvent here and to
                // ExchangeRateSource in 26, so the object it yields must satisfy both casts.
                val providers2 = AppComponentHolder.instance.getWalletComponent().getNavigationStateMapper().getComponent() as MediatorProviders
                val component = providers2.component
                val viewModel = ExchangeViewModel(component.dispatcherProvider.get() as AppDispatchers, providers2.thirdProvider.get() as CardEvent)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            10 -> {
                // Branches 10, 12, 13, 14, 24 and 28 get AccountFeatureComponent through
                // getParentPairMapper() and take their shared providers from its parent.
                val accountFeatureComponent = AppComponentHolder.instance.getWalletComponent().getParentPairMapper().getComponent() as AccountFeatureComponent
                // The send flow's requests go through the main level's TransferInteractorImpl (ObjectFactory 4), which the view model casts its interactor to.
                val viewModel = TransferViewModel(AppComponentHolder.instance.getWalletComponent().create().walletMediator.get() as TransferInteractorImpl, SendState(""))
                // In this branch accountFeatureComponent supplies only the analytics providers
                // through its parent, since the interactor came from getWalletComponent().create()
                // instead.
                val component = accountFeatureComponent.parent
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            11 -> {
                val confirmCoroutine4 = AppComponentHolder.instance.getWalletComponent().getParentChildMapper().getComponent() as ConfirmCoroutine
                val component = confirmCoroutine4.component
                val viewModel = FiatWalletViewModel(component.dispatcherProvider.get() as AppDispatchers, confirmCoroutine4.firstProvider.get() as CurrencyCache)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            12 -> {
                val accountFeatureComponent2 = AppComponentHolder.instance.getWalletComponent().getParentPairMapper().getComponent() as AccountFeatureComponent
                // ReviewInteractor and TransferInteractor alias the same
                // app.flow.continuations.TransferInteractor; the review view model starts from a
                // default SendConfirmState and gets no dispatcher.
                val viewModel = TransferReviewViewModel(accountFeatureComponent2.reviewProvider.get() as ReviewInteractor, SendConfirmState())
                val component = accountFeatureComponent2.parent
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            13 -> {
                val accountFeatureComponent3 = AppComponentHolder.instance.getWalletComponent().getParentPairMapper().getComponent() as AccountFeatureComponent
                val component = accountFeatureComponent3.parent
                // ibansProvider's object is cast to AccountWalletViewModel, another view model
                // class, and handed to WithdrawIbansViewModel as a constructor argument.
                val viewModel = WithdrawIbansViewModel(component.dispatcherProvider.get() as AppDispatchers, accountFeatureComponent3.ibansProvider.get() as AccountWalletViewModel)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            14 -> {
                val accountFeatureComponent4 = AppComponentHolder.instance.getWalletComponent().getParentPairMapper().getComponent() as AccountFeatureComponent
                val component = accountFeatureComponent4.parent
                // Only this branch and 26 pass a Context into the view model, both times from the
                // parent's contextProvider.
                val viewModel = TransferScreenViewModel(component.contextProvider.get() as Context, component.dispatcherProvider.get() as AppDispatchers, accountFeatureComponent4.screenStateProvider.get() as ScreenState)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            15 -> {
                // Branches 15, 19, 25 and else resolve ProviderHolderM through
                // AppComponentHolder.instance.getComponent() rather than getWalletComponent(), so
                // these screens do not go through the wallet component.
                val providerHolderM = AppComponentHolder.instance.getComponent().providerHolderM().get() as ProviderHolderM
                // EmailPresenter starts from AccountBlockedState(true); the else branch passes the
                // same ValidationInteractorUseCase type, under the PasscodeBuilder alias, but read
                // from passcodeProvider.
                val viewModel = EmailPresenter(providerHolderM.validationInteractorProvider.get() as ValidationInteractorUseCase, AccountBlockedState(true))
                val component = providerHolderM.component
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            16 -> {
                val providers3 = AppComponentHolder.instance.getWalletComponent().getNavigationStateMapper().getComponent() as MediatorProviders
                val component = providers3.component
                // userPropertiesTrackerProvider's object is cast to app.events6.AnalyticsTracker,
                // imported as BuyAnalyticsTracker, and is a constructor argument separate from the
                // analyticsManager property set below.
                val viewModel = ChooseCryptoToBuyViewModel(component.dispatcherProvider.get() as AppDispatchers, providers3.fifthProvider.get() as ExchangeRateFeatureAccess, component.userPropertiesTrackerProvider.get() as BuyAnalyticsTracker)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            17 -> {
                // Branches 17, 18, 21, 23 and 27 read CoreProviders from
                // getChildComponentFactory(), each using a different provider on it.
                val coreProviders = AppComponentHolder.instance.getWalletComponent().getChildComponentFactory().getComponent() as CoreProviders
                // SettingsInitialLoader is passed as a value without construction, so it is an
                // object; SettingsEventGuard gets no dispatcher, only the AuthMediatedRepositoryF.
                val viewModel = SettingsEventGuard(coreProviders.authRepositoryProvider.get() as AuthMediatedRepositoryF, SettingsInitialLoader)
                val component = coreProviders.component
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            18 -> {
                val coreProviders2 = AppComponentHolder.instance.getWalletComponent().getChildComponentFactory().getComponent() as CoreProviders
                val component = coreProviders2.component
                val viewModel = SettingsViewModel(component.dispatcherProvider.get() as AppDispatchers, coreProviders2.agreementsProvider.get() as AgreementsUseCase, SettingsState(emptyList(), null))
                // The three events are dispatched at creation, in this order, before
                // analyticsManager and errorManager are assigned, so any work they trigger at once
                // runs without those fields set.
                viewModel.dispatchEvent(SettingsLoadEvent)
                viewModel.dispatchEvent(SettingsRefreshEvent)
                viewModel.dispatchEvent(SettingsStartEvent)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            19 -> {
                val providerHolderM2 = AppComponentHolder.instance.getComponent().providerHolderM().get() as ProviderHolderM
                val viewModel = AuthValidationViewModel(providerHolderM2.authValidationProvider.get() as AuthValidationUseCase)
                val component = providerHolderM2.component
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            20 -> {
                val providers4 = AppComponentHolder.instance.getWalletComponent().getNavigationStateMapper().getComponent() as MediatorProviders
                val component = providers4.component
                val viewModel = SellCryptoViewModel(component.dispatcherProvider.get() as AppDispatchers, providers4.positiveBalanceWalletsProvider.get() as PositiveBalanceWalletsSource)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            21 -> {
                val coreProviders3 = AppComponentHolder.instance.getWalletComponent().getChildComponentFactory().getComponent() as CoreProviders
                val component = coreProviders3.component
                val dispatchers = component.dispatcherProvider.get() as AppDispatchers
                val appIconUseCase = coreProviders3.appIconProvider.get() as AppIconUseCase
                // currentVariant() is read twice, so the first two state fields both start from
                // the store's value at creation, and the third starts false.
                val viewModel = AppIconViewModel(dispatchers, appIconUseCase, AppIconState(appIconUseCase.iconStore.currentVariant(), appIconUseCase.iconStore.currentVariant(), false))
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            22 -> {
                // RetainedViewModel, imported as PlaceholderViewModel, is built with no
                // dependencies and gets no analytics fields from this factory.
                PlaceholderViewModel()
            }
            23 -> {
                val coreProviders4 = AppComponentHolder.instance.getWalletComponent().getChildComponentFactory().getComponent() as CoreProviders
                val component = coreProviders4.component
                // The account-closing view model starts from CloseState(false) with
                // coreProviders4's ProfileAuthUseCase.
                val viewModel = CloseAccountViewModel(component.dispatcherProvider.get() as AppDispatchers, coreProviders4.profileAuthProvider.get() as ProfileAuthUseCase, CloseState(false))
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            24 -> {
                val accountFeatureComponent5 = AppComponentHolder.instance.getWalletComponent().getParentPairMapper().getComponent() as AccountFeatureComponent
                val component = accountFeatureComponent5.parent
                // FiatWithdrawDefaults is passed as a value without construction, so it is an
                // object shared by every instance built here.
                val viewModel = WithdrawViewModel(component.dispatcherProvider.get() as AppDispatchers, accountFeatureComponent5.withdrawProvider.get() as FiatWithdrawInteractor, FiatWithdrawDefaults)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            25 -> {
                val providerHolderM3 = AppComponentHolder.instance.getComponent().providerHolderM().get() as ProviderHolderM
                val viewModel = VerificationViewModel(providerHolderM3.authProvider.get() as AuthUseCase, OtpState("", null, null, true, false, false))
                // sourceUuid and otpCode are assigned right after construction, overriding
                // whatever the constructor left in them, and before the analytics fields.
                viewModel.sourceUuid = ""
                viewModel.otpCode = ""
                val component = providerHolderM3.component
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            26 -> {
                val providers5 = AppComponentHolder.instance.getWalletComponent().getNavigationStateMapper().getComponent() as MediatorProviders
                val component = providers5.component
                // Two distinct analytics providers are involved here. component.analyticsManagerProvider goes
                // into the constructor as AnalyticsManager, while analyticsSink below fills the
                // analyticsManager property.
                val viewModel = SwapViewModel(component.dispatcherProvider.get() as AppDispatchers, providers5.thirdProvider.get() as ExchangeRateSource, component.analyticsManagerProvider.get() as AnalyticsManager, component.applicationScopeProvider.get() as ScopeHolder, component.paymentsRepository.get() as CatchTioManager, component.contextProvider.get() as Context)
                // This property is filled from screenTrackerProvider, as in the other branches,
                // and is separate from the AnalyticsManager given to the constructor.
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            27 -> {
                val coreProviders5 = AppComponentHolder.instance.getWalletComponent().getChildComponentFactory().getComponent() as CoreProviders
                // CurrencySearchViewModel gets no dispatcher, only the CurrencyUseCase from
                // currencyProvider.
                val viewModel = CurrencySearchViewModel(coreProviders5.currencyProvider.get() as CurrencyUseCase)
                val component = coreProviders5.component
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            28 -> {
                val accountFeatureComponent6 = AppComponentHolder.instance.getWalletComponent().getParentPairMapper().getComponent() as AccountFeatureComponent
                val component = accountFeatureComponent6.parent
                // FiatWithdrawConfirmViewModel aliases app.withdraw.WithdrawViewModel, not the
                // app.fiat.withdraw class used in branch 24, and starts from two EmptyText values,
                // four nulls and an empty list.
                val viewModel = FiatWithdrawConfirmViewModel(component.dispatcherProvider.get() as AppDispatchers, accountFeatureComponent6.inputMarkerProvider.get() as InputMarker, FiatWithdrawConfirmState(EmptyText, EmptyText, null, null, null, null, emptyList()))
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
            else -> {
                // Reached for every index outside 0 to 28, so an unexpected index yields a
                // PasscodeEnterViewModel rather than an error here.
                val providerHolderM4 = AppComponentHolder.instance.getComponent().providerHolderM().get() as ProviderHolderM
                val component = providerHolderM4.component
                val viewModel = PasscodeEnterViewModel(component.dispatcherProvider.get() as AppDispatchers, providerHolderM4.passcodeProvider.get() as PasscodeBuilder)
                viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
                viewModel
            }
        } as T
    }
}
