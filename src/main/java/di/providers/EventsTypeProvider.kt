package di.providers

import app.di5.Provider2
import modules.RemoteModule
import network.ServiceConfigBuilder
import service.ServiceType

/**
 * Type 0 selects EVENTS and every other value selects EVENTS_V2; a new config is built on each
 * get().
 */
class EventsTypeProvider(private val module: RemoteModule, private val type: Int) : Provider2 {
    override fun get(): Any = when (type) {
        0 -> {
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.EVENTS
            builder.build()
        }
        else -> {
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.EVENTS_V2
            builder.build()
        }
    }
}
