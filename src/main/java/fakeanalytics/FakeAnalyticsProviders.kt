package fakeanalytics

import app.di5.Provider2
import app.state4.lambda.ServiceFactory

/**
 * The analytics of a build that reports nothing: its sink is the one that discards every event
 * (app.state4.ServiceFactory 17 builds an EventSink).
 */
object FakeAnalyticsProviders {
    @JvmField
    val eventSinkProvider: Provider2<Any> = ServiceFactory(17)
}
