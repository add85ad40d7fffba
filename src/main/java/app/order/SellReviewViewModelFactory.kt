package app.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.component.AppComponentHolder
import app.di.WalletFeatureComponent
import app.dispatchers.AppDispatchers
import app.holders.TabHolder
import app.sharedstate.CryptoStateHolder
import app.store.SourceContract

/**
 * Builds the sell review's view model from the wallet feature's graph (its feeCalculator: the
 * dispatchers, the FiatWalletUseCase, the sell flow's shared state and the analytics), with the
 * amount and bank account that [fragment]'s arguments carry, on its activity.
 */
class SellReviewViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val walletFeature = AppComponentHolder.instance.getWalletComponent().walletFeature().component() as WalletFeatureComponent
        val services = (walletFeature.feeCalculator.get() as CallbackHolder).callback
        val arguments = fragment.requireArguments()
        val viewModel = SellReviewViewModel(
            TabHolder(10, fragment.requireActivity()),
            arguments.getDouble("intent_amount"),
            arguments.getString("iban_uuid").orEmpty(),
            services.first.get() as AppDispatchers,
            services.second.get() as SourceContract,
            services.third.get() as CryptoStateHolder,
        )
        viewModel.analyticsManager = services.fourth.get() as ScreenViewAnalyticsManager
        viewModel.errorManager = services.fifth.get() as EventFlowHolder
        return viewModel as T
    }
}
