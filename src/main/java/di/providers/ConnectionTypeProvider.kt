package di.providers

import app.di5.Provider2
import modules.DataModule
import app.media.adapter.WrapperAdapter
import service.ServiceType

/**
 * Type 0 yields the Gson for ServiceType.NONE; every other value, including negatives, yields
 * SOCKET.
 */
class ConnectionTypeProvider(private val module: DataModule, private val type: Int) :
    Provider2<Any> {
    override fun get(): Any = when (type) {
        0 -> {
            // A new builder runs on every call, so each get() returns a separately built Gson.
            val builder = WrapperAdapter()
            builder.value = ServiceType.NONE
            builder.createGson()
        }
        else -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.SOCKET
            builder.createGson()
        }
    }
}
