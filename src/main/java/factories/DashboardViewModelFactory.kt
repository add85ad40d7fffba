package factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.component.AppComponentHolder
import app.dispatchers.AppDispatchers
import app.events6.AnalyticsTracker
import app.gateway.GatewayHolder
import app.holders.TabHolder
import app.kyc2.DashboardViewModel
import app.profile2.ProfileCoordinator
import app.sharedstate.BuyCryptoStateHolder

/**
 * The home dashboard fragment's producer (kind 17): its view model built from the dashboard's
 * gateway (GatewayHolder: dispatchers, the profile coordinator, the analytics tracker, the
 * screen managers) and the app's shared buy state, for the activity that shows [owner].
 */
@Suppress("UNUSED_PARAMETER")
fun ViewModelFactoryProducer(kind: Int, owner: Fragment): () -> ViewModelProvider.Factory = { DashboardViewModelFactory }

/** Builds the home dashboard's view model (see [ViewModelFactoryProducer]). */
object DashboardViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val mediatorComponent = AppComponentHolder.instance.component.providers().create()
        val gateway = mediatorComponent.gateway.get() as GatewayHolder
        return DashboardViewModel(
            TabHolder.of(extras),
            gateway.dispatchers!!.get() as AppDispatchers,
            gateway.exchangeFlowMediator!!.get() as ProfileCoordinator,
            gateway.userPropertiesTracker!!.get() as AnalyticsTracker,
            mediatorComponent.parent.appVersion.get() as BuyCryptoStateHolder,
        ).apply {
            analyticsManager = gateway.screenTracker!!.get() as ScreenViewAnalyticsManager
            errorManager = gateway.analyticsSession!!.get() as EventFlowHolder
        } as T
    }
}
