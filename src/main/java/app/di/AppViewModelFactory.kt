package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.component.AppComponentHolder
import app.resume.AuthWelcomeViewModel
import app.resume.ResumeState
import app.settings.language.LanguageViewModel
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.dispatch6.WalletPickerViewModel
import app.dispatchers.AppDispatchers
import app.mediator.WalletRateUseCase

/**
 * Builds, from the app's graph, the view models of the screens that ask for theirs by class: the
 * welcome screen (with its AuthBoundInteractor, index 3 of app.factory.ServiceFactory) and the
 * language screen (built as app.exchange9.ViewModelFactory builds it, screen 1) and the wallet
 * picker (its WalletRateUseCase from ProviderHolderN).
 */
object AppViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        AuthWelcomeViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            val interactor = app.factory.ServiceFactory(
                graph.fiatWalletStore,
                graph.authMediatorDelegate,
                graph.authMediatorDelegate,
                graph.profileMediatorProvider,
                graph.transactionOnHoldMediatorProvider,
                3
            ).get() as AnalyticsTracker
            AuthWelcomeViewModel(interactor, ResumeState()) as T
        }
        LanguageViewModel::class.java -> app.exchange9.ViewModelFactory(1).create(modelClass)
        // The wallet picker's interactor is the WalletRateUseCase of ProviderHolderN's provider.
        WalletPickerViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            WalletPickerViewModel(
                graph.dispatcherProvider.get() as AppDispatchers,
                ProviderHolderN(graph).provider.get() as WalletRateUseCase,
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        // The coin page of the wallet picker: the same WalletRateUseCase from ProviderHolderN.
        app.ui.pager.WalletPickerViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            app.ui.pager.WalletPickerViewModel(
                graph.dispatcherProvider.get(),
                ProviderHolderN(graph).provider.get() as WalletRateUseCase,
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get()
                errorManager = graph.analyticsSessionProvider.get()
            } as T
        }
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/** The first commit's name of this factory (the screens that ask for their view model by class). */
typealias ViewModelFactory = AppViewModelFactory
