package di.providers

import app.di5.Provider2
import modules.DataModule
import network.ServiceConfigBuilder
import service.ServiceType

/**
 * Type 0 yields a config for ServiceType.NONE; every other value, including negatives, yields
 * SOCKET.
 */
class ConnectionTypeProvider(private val module: DataModule, private val type: Int) :
    Provider2 {
    override fun get(): Any = when (type) {
        0 -> {
            // A new builder runs on every call, so each get() returns a separately built config.
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.NONE
            builder.build()
        }
        else -> {
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.SOCKET
            builder.build()
        }
    }
}
