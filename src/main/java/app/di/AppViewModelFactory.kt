package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.component.AppComponentHolder
import app.resume.AuthWelcomeViewModel
import app.resume.ResumeState
import app.settings.language.LanguageViewModel

/**
 * Builds, from the app's graph, the view models of the screens that ask for theirs by class: the
 * welcome screen (with its AuthBoundInteractor, index 3 of app.factory.ServiceFactory) and the
 * language screen (built as app.exchange9.ViewModelFactory builds it, screen 1).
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
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
