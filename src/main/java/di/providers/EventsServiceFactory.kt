/*
 * Creates an events service via the ServiceFactory from the first provider and the Gson from the
 * second; type 0 gives EVENTS, and every other value, negatives included, gives EVENTS_V2.
 */
package di.providers

import app.di5.Provider2
import app.ui2.ServiceFactory
import modules.RemoteModule
import com.google.gson.Gson
import service.ServiceType

class EventsServiceFactory(
    private val module: RemoteModule,
    private val retrofitFactory: Provider2<*>,
    private val gson: Provider2<*>,
    private val type: Int
) : Provider2<Any> {
    /**
     * Each get() calls both providers and createService again.
     */
    override fun get(): Any = when (type) {
        0 -> (retrofitFactory.get() as ServiceFactory).createService(
            gson = gson.get() as Gson,
            type = ServiceType.EVENTS,
        )
        else -> (retrofitFactory.get() as ServiceFactory).createService(
            gson = gson.get() as Gson,
            type = ServiceType.EVENTS_V2,
        )
    }
}
