package di.providers

import app.di5.Provider2
import modules.RemoteModule
import app.media.adapter.WrapperAdapter
import service.ServiceType

/**
 * Type 0 selects EVENTS and every other value selects EVENTS_V2; a new Gson is built on each
 * get().
 */
class EventsTypeProvider(private val module: RemoteModule, private val type: Int) : Provider2<Any> {
    override fun get(): Any = when (type) {
        0 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.EVENTS
            builder.createGson()
        }
        else -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.EVENTS_V2
            builder.createGson()
        }
    }
}
