package app.graph

import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.di.AppComponent
import app.di.ComponentHolder
import app.di.MediatorComponent
import app.di5.Provider2
import app.dispatch.SessionState2
import app.dispatchers.AppDispatchers
import app.events6.AnalyticsTracker
import billing.BillingEffect

/**
 * The buy flow's level (the payment options screen's graph, read under the main holder's
 * buyHolder()): the application graph's shared providers and the buy interactor, all taken from
 * the existing application graph.
 */
@Suppress("UNCHECKED_CAST")
class BuyGraph(graph: AppComponent) {
    @JvmField val appGraph = AppGraph(graph)
    @JvmField val mainGraph = MainGraph(graph)

    /** The providers every screen's view model takes. */
    class AppGraph(graph: AppComponent) {
        val dispatchersProvider: Provider2<AppDispatchers> = graph.dispatcherProvider

        /** The buy analytics (Firebase events), the graph's user-properties tracker. */
        val analyticsBridgeProvider: Provider2<AnalyticsTracker> = graph.userPropertiesTrackerProvider as Provider2<AnalyticsTracker>

        /** The screen-view analytics every view model reports to. */
        val analyticsManagerProvider: Provider2<ScreenViewAnalyticsManager> = graph.screenTrackerProvider

        /** The error flow every view model reports to. */
        val stateHolderProvider: Provider2<EventFlowHolder> = graph.analyticsSessionProvider
    }

    /** The main level's buy interactor. */
    class MainGraph(graph: AppComponent) {
        /** The payment options' interactor: the graph's crypto wallet resolver (app.interactors.MediatorFactory's default kind). */
        val billingEffectProvider: Provider2<BillingEffect> = graph.sessionCookieStore as Provider2<BillingEffect>
    }
}

/** The buy level's holder under the main holder (its getter buyHolder()). */
class BuyGraphHolder(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any = BuyGraph((parent as MediatorComponent).parent)
}
