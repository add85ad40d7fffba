package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponentHolder
import app.di.MediatorProviders

/**
 * The trading screen's view model factory: builds ExchangeChartViewModel from the mediator
 * providers of the graph, as the exchange screens' factories reach them.
 */
object ViewModelStoreProviderFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (AppComponentHolder.instance.getWalletComponent().getNavigationStateMapper().getComponent() as MediatorProviders)
            .createExchangeChartViewModel() as T
}
