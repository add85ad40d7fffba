package app.sell.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.component.AppComponentHolder
import app.di.OrderFeatureComponent
import app.dispatchers.AppDispatchers
import app.exchange4.ExchangeInteractor
import app.orders.OrderHolder
import app.sharedstate.CryptoStateHolder
import holder.TabHolder

/**
 * Builds the sell amount screen's view model from the order feature's graph (its orderService: the
 * dispatchers, the exchange repository, the sell flow's shared state and the analytics), on [fragment]'s
 * activity.
 */
class SellCryptoViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val orderFeature = AppComponentHolder.instance.getWalletComponent().getFeatureComponent().getComponent() as OrderFeatureComponent
        val services = (orderFeature.orderService.get() as OrderHolder).screenState
        val viewModel = SellCryptoViewModel(
            TabHolder(fragment.requireActivity()),
            services.first.get() as AppDispatchers,
            services.second.get() as ExchangeInteractor,
            services.third.get() as CryptoStateHolder,
        )
        viewModel.analyticsManager = services.fourth.get() as ScreenViewAnalyticsManager
        viewModel.errorManager = services.fifth.get() as EventFlowHolder
        return viewModel as T
    }
}
