package exchange.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.component.AppComponentHolder
import app.di.OrderFeatureComponent
import app.exchange4.ExchangeBinding
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Typed on BaseState rather than ReviewOrderState, so any BaseState subtype is accepted as the
 * initial state.
 */
internal class ReviewOrderViewModel(
    appDispatchers: AppDispatchers,
    analytics: AnalyticsTracker,
    initialState: BaseState,
) : LogoutViewModel(appDispatchers, analytics, initialState) {

    /**
     * Receives events sent from the UI. This screen handles none.
     *
     * @param event The UI event to handle.
     */
    override fun onEvent(event: BaseEvent) {
    }

    /**
     * Builds the view model from the order feature's graph, as the sell-method screen's is built:
     * its dispatchers and order repository, an empty review state and the screen's managers.
     */
    object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val orderFeatureComponent = AppComponentHolder.instance.getWalletComponent().getFeatureComponent().getComponent() as OrderFeatureComponent
            val component = orderFeatureComponent.parent
            val viewModel = ReviewOrderViewModel(component.dispatcherProvider.get() as AppDispatchers, orderFeatureComponent.orderRepository.get() as ExchangeBinding, ReviewOrderState())
            viewModel.analyticsManager = component.screenTrackerProvider.get() as ScreenViewAnalyticsManager
            viewModel.errorManager = component.analyticsSessionProvider.get() as EventFlowHolder
            return viewModel as T
        }
    }
}
