package app.gateway

import app.di5.Provider2

/**
 * The exchange flow's dependencies as the graph hands them on in one instance: the dispatchers,
 * the exchange flow's mediator and the analytics parts its screens report to. The component fills
 * a [Builder]'s six fields, then builds this from it.
 */
class GatewayHolder(builder: Builder) {
    val dispatchers: Provider2<*>? = builder.a
    val exchangeFlowMediator: Provider2<*>? = builder.b
    val userPropertiesTracker: Provider2<*>? = builder.c
    val appVersion: Provider2<*>? = builder.d
    val screenTracker: Provider2<*>? = builder.e
    val analyticsSession: Provider2<*>? = builder.f

    /** The six providers, in the order the component sets them. */
    class Builder {
        @JvmField var a: Provider2<*>? = null
        @JvmField var b: Provider2<*>? = null
        @JvmField var c: Provider2<*>? = null
        @JvmField var d: Provider2<*>? = null
        @JvmField var e: Provider2<*>? = null
        @JvmField var f: Provider2<*>? = null
    }
}
