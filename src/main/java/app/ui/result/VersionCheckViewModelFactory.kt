/*
 * Answers every ViewModel request with an AuthViewModel, whatever class was asked for. The factory
 * pulls a version-check interactor and two analytics helpers from the app's parent component. It
 * dispatches a version-check event to the model before assigning its analytics and error managers.
 */
package app.ui.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.component.AppComponentHolder
import app.di.ParentState
import app.interactor.CheckVersionInteractor
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.GeneralEvent

class VersionCheckViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This cast and those below it throw ClassCastException if the component or a provider
        // yields a different type.
        val parentComponent = AppComponentHolder.instance.getComponent().parentComponent() as ParentState
        val interactor = parentComponent.interactorProvider.get() as CheckVersionInteractor

        val viewModel: BaseViewModel = AuthViewModel(interactor, AuthViewModelArgs(null))
        viewModel.dispatchEvent(GeneralEvent.CheckVersionEvent)
        val appComponent = parentComponent.appComponent
        viewModel.analyticsManager = appComponent.screenTrackerProvider.get() as ScreenViewAnalyticsManager
        viewModel.errorManager = appComponent.analyticsSessionProvider.get() as EventFlowHolder
        // The cast is unchecked, so the caller gets the AuthViewModel typed as whatever modelClass
        // named.
        return viewModel as T
    }
}
