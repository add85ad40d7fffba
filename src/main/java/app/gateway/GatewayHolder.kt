package app.gateway

import app.di5.Provider2

/**
 * The exchange flow's dependencies as the graph hands them on in one instance: the dispatchers,
 * the exchange flow's mediator and the analytics parts its screens report to. The component fills
 * a [Builder]'s six fields, then builds this from it.
 */
class GatewayHolder(builder: Builder) {
    val dispatchers: Provider2<*>? = builder.dispatchers
    val exchangeFlowMediator: Provider2<*>? = builder.exchangeFlowMediator
    val userPropertiesTracker: Provider2<*>? = builder.userPropertiesTracker
    val appVersion: Provider2<*>? = builder.appVersion
    val screenTracker: Provider2<*>? = builder.screenTracker
    val analyticsSession: Provider2<*>? = builder.analyticsSession

    /** The six providers, in the order the component sets them. */
    class Builder {
        @JvmField var dispatchers: Provider2<*>? = null
        @JvmField var exchangeFlowMediator: Provider2<*>? = null
        @JvmField var userPropertiesTracker: Provider2<*>? = null
        @JvmField var appVersion: Provider2<*>? = null
        @JvmField var screenTracker: Provider2<*>? = null
        @JvmField var analyticsSession: Provider2<*>? = null
    }
}
