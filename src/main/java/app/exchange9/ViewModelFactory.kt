/*
 * Builds view models for several screens, and the int passed to the constructor decides which one,
 * not the requested class. Each branch reaches a dependency-injection component through
 * AppComponentHolder.instance and pulls and casts the constructor arguments from its providers. It
 * then builds the view model and assigns analyticsManager and errorManager from that same
 * component. Ids 0 to 8 each map to a fixed view model, and any other id builds a
 * PasscodeViewModel. The result is cast unchecked to T, so a caller must pair the id with the
 * class it asks for.
 */
package app.exchange9

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsBatcher
import app.analytics2.AnalyticsBatcherLegacy
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.component.AppComponentHolder
import app.di.AccountFeatureComponent
import app.di.CoreProviders
import app.di.MediatorComponent
import app.di.MediatorProviders
import app.di.PasswordFeatureComponent
import app.di.ProviderHolderM
import app.selnerio.CatchTioManager
import app.interactor.ExchangePairsInteractor
import app.usecases.LanguageUseCase
import app.settings.language.InitLanguageEvent
import app.settings.language.LanguageViewModel
import app.settings.language.SettingsLanguageState
import app.usecases.ConsentUseCase
import app.consent2.ConsentPresenter
import app.withdraw.ibanpicker.IbanPickerState
import app.withdraw.ibanpicker.IbanPickerViewModel
import app.binding.FiatWithdrawViewModel
import app.markers.OutputMarker
import app.payments.CardEvent
import app.exchange10.ExchangeProviderViewModel
import app.mediator.PasswordValidationUseCase
import app.mediator.SignInMediatorAdapter
import app.password.PasswordCreateViewModel
import app.settings.security.SecurityMenuState
import app.settings.security.SettingsSecurityViewModel
import app.events11.PasswordEnterState
import app.events11.ProviderSelectViewModel
import app.passcode2.PasscodeSource
import app.passcode2.PasscodeViewModel
import app.auth.session.AuthSession
import app.auth.security.AuthSessionContract
import app.dispatchers.AppDispatchers
import app.config.AppFlavor
import app.buildinfo.BuildConfigProvider
import app.iban.IbanInteractor

/**
 * screenId is the only input create reads, so one factory instance always yields the same kind of
 * view model.
 */
class ViewModelFactory(private val screenId: Int) : ViewModelProvider.Factory {

    /**
     * Needed because each branch returns a concrete type that the end of the when casts to the
     * generic T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read. For example, ViewModelFactory(0), as used by
        // ExchangePairsFragment, yields a TradingPairsViewModel.
        return when (screenId) {
            0 -> {
                // The wallet component is cast to MediatorComponent, and its tradingPairsFactory
                // instance holds the providers for this screen.
                val providers = ((AppComponentHolder.instance.getWalletComponent().get() as MediatorComponent)
                    .tradingPairsFactory.instance as TradingPairsProvidersHolder).providers
                TradingPairsViewModel(
                    providers.dispatchers.get() as AppDispatchers,
                    providers.interactor.get() as ExchangePairsInteractor,
                    providers.catchTioManager.get() as CatchTioManager,
                    providers.analyticsBatcher.get() as AnalyticsBatcher,
                    providers.analyticsBatcherLegacy.get() as AnalyticsBatcherLegacy
                )
                    .apply {
                        // The managers are set after construction, so they are not yet assigned
                        // while the constructor runs. Every branch follows this pattern.
                        this.analyticsManager = providers.analyticsManager.get() as ScreenViewAnalyticsManager
                        this.errorManager = providers.errorManager.get() as EventFlowHolder
                    }
            }
            1 -> {
                // The core providers come from the wallet component's child component factory, as
                // in branch 3.
                val coreComponent = AppComponentHolder.instance.getWalletComponent().getChildComponentFactory()
                    .get() as CoreProviders
                val languageUseCase = coreComponent.loaderProvider.get() as LanguageUseCase
                val settingsLanguageState = SettingsLanguageState(
                    if (BuildConfigProvider.currentFlavor() === AppFlavor.DEV) {
                        SettingsLanguageState.primaryItems + SettingsLanguageState.secondaryItems
                    } else {
                        SettingsLanguageState.primaryItems
                    }
                )
                LanguageViewModel(languageUseCase, settingsLanguageState)
                    .apply {
                        // The current application language is stored before InitLanguageEvent is
                        // dispatched, and both happen before the second apply assigns the
                        // managers.
                        this.selectedLanguage = languageUseCase.appRepository.applicationLanguage
                        this.dispatchEvent(InitLanguageEvent)
                    }
                    .apply {
                        // The analytics and error sources here come from the core component's
                        // inner component, not from coreComponent itself.
                        this.analyticsManager = coreComponent.component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                        this.errorManager = coreComponent.component.analyticsSessionProvider.get() as EventFlowHolder
                    }
            }
            2 -> {
                // Branches 2 and 4 share this path: the parent pair mapper's component is cast to
                // AccountFeatureComponent, and the dispatchers and managers come from its
                // accountBaseComponent.
                val accountComponent = (AppComponentHolder.instance.getWalletComponent()
                    .getParentPairMapper().getComponent() as AccountFeatureComponent)
                val accountBaseComponent = accountComponent.accountBaseComponent
                // Starts from an empty IbanPickerState, and the interactor comes from
                // referralMediator.
                IbanPickerViewModel(accountBaseComponent.currencyApi.get() as AppDispatchers, accountComponent.referralMediator.get() as IbanInteractor, IbanPickerState(emptyList()))
                    .apply {
                        this.analyticsManager = accountBaseComponent.analyticsSink.get() as ScreenViewAnalyticsManager
                        this.errorManager = accountBaseComponent.endpointConfig.get() as EventFlowHolder
                    }
            }
            3 -> {
                val coreComponent2 = AppComponentHolder.instance.getWalletComponent().getChildComponentFactory()
                    .get() as CoreProviders
                // Only the consent use case is injected, and the managers come from the same core
                // component sources as in branch 1.
                ConsentPresenter(coreComponent2.sessionProvider.get() as ConsentUseCase)
                    .apply {
                        this.analyticsManager = coreComponent2.component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                        this.errorManager = coreComponent2.component.analyticsSessionProvider.get() as EventFlowHolder
                    }
            }
            4 -> {
                val accountComponent2 = (AppComponentHolder.instance.getWalletComponent()
                    .getParentPairMapper().getComponent() as AccountFeatureComponent)
                val accountBaseComponent2 = accountComponent2.accountBaseComponent
                // Differs from branch 2 only in the view model and in taking rewardMediator as its
                // second argument.
                FiatWithdrawViewModel(accountBaseComponent2.currencyApi.get() as AppDispatchers, accountComponent2.rewardMediator.get() as OutputMarker)
                    .apply {
                        this.analyticsManager = accountBaseComponent2.analyticsSink.get() as ScreenViewAnalyticsManager
                        this.errorManager = accountBaseComponent2.endpointConfig.get() as EventFlowHolder
                    }
            }
            5 -> {
                // Unlike most branches, this one starts from getComponent() rather than
                // getWalletComponent() and goes through providerHolderM, as branch 8 does.
                val providerHolderM = AppComponentHolder.instance.getComponent().providerHolderM().get() as ProviderHolderM
                val providerHolderM_ProviderBaseComponent = providerHolderM.providerBaseComponent
                // thirdProvider supplies the password validation use case, while the dispatchers
                // and managers come from providerBaseComponent.
                PasswordCreateViewModel(providerHolderM_ProviderBaseComponent.currencyApi.get() as AppDispatchers, providerHolderM.thirdProvider.get() as PasswordValidationUseCase)
                    .apply {
                        this.analyticsManager = providerHolderM_ProviderBaseComponent.analyticsSink.get() as ScreenViewAnalyticsManager
                        this.errorManager = providerHolderM_ProviderBaseComponent.endpointConfig.get() as EventFlowHolder
                    }
            }
            6 -> {
                // The navigation state mapper's component is cast to MediatorProviders, and its
                // secondProvider supplies the single constructor argument.
                val mediatorProviders = (AppComponentHolder.instance.getWalletComponent()
                    .getNavigationStateMapper().getComponent() as MediatorProviders)

                ExchangeProviderViewModel(mediatorProviders.secondProvider.get() as CardEvent).apply {
                    // The managers come from the mediatorBaseComponent of the same
                    // MediatorProviders.
                    this.analyticsManager = mediatorProviders.mediatorBaseComponent.analyticsSink.get() as ScreenViewAnalyticsManager
                    this.errorManager = mediatorProviders.mediatorBaseComponent.endpointConfig.get() as EventFlowHolder
                }
            }
            7 -> {
                // The password feature component is shared with the fallback branch, which takes a
                // different provider from it.
                val passwordComponent = AppComponentHolder.instance.getWalletComponent().getChildComponentFactory()
                    .passwordHolder().get() as PasswordFeatureComponent
                val passwordBaseComponent = passwordComponent.passwordBaseComponent
                // Starts with an empty security menu, and only the auth session contract is
                // injected.
                SettingsSecurityViewModel(
                        passwordComponent.authSessionContract.get() as AuthSessionContract,
                        SecurityMenuState(emptyList())
                    )
                    .apply {
                        // The managers come from passwordBaseComponent, as in the fallback branch.
                        this.analyticsManager = passwordBaseComponent.analyticsSink.get() as ScreenViewAnalyticsManager
                        this.errorManager = passwordBaseComponent.endpointConfig.get() as EventFlowHolder
                    }
            }
            8 -> {

                val providerHolderM2 = AppComponentHolder.instance.getComponent().providerHolderM().get() as ProviderHolderM
                val providerHolderM_ProviderBaseComponent2 = providerHolderM2.providerBaseComponent

                // Gets a fresh PasswordEnterState each time, with the dispatchers and the sign-in
                // adapter taken from the same holder as in branch 5.
                ProviderSelectViewModel(
                    providerHolderM_ProviderBaseComponent2.currencyApi.get() as AppDispatchers,
                    providerHolderM2.fourthProvider.get() as SignInMediatorAdapter,

                    PasswordEnterState()
                )
                    .apply {
                        this.analyticsManager = providerHolderM_ProviderBaseComponent2.analyticsSink.get() as ScreenViewAnalyticsManager
                        this.errorManager = providerHolderM_ProviderBaseComponent2.endpointConfig.get() as EventFlowHolder
                    }
            }
            else -> {
                // Every id not matched above, such as 9 or -1, lands here and builds a
                // PasscodeViewModel.
                val passwordComponent2 = AppComponentHolder.instance.getWalletComponent().getChildComponentFactory()
                    .passwordHolder().get() as PasswordFeatureComponent
                val passwordBaseComponent2 = passwordComponent2.passwordBaseComponent
                PasscodeViewModel(passwordComponent2.twoFactorMediator.get() as AuthSession, PasscodeSource)
                    .apply {
                        this.newPasscode = ""
                        this.analyticsManager = passwordBaseComponent2.analyticsSink.get() as ScreenViewAnalyticsManager
                        this.errorManager = passwordBaseComponent2.endpointConfig.get() as EventFlowHolder
                    }
            }
        } as T
    }

}
