package di.providers

import app.di5.Provider2
import modules.StorageModule
import app.media.adapter.WrapperAdapter
import service.ServiceType

/**
 * Type 0 selects OPERATION and any other value selects OPERATION_V2; each get() builds a fresh
 * Gson.
 */
class OperationTypeProvider(private val module: StorageModule, private val type: Int) :
    Provider2<Any> {
    override fun get(): Any = when (type) {
        0 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.OPERATION
            builder.createGson()
        }
        else -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.OPERATION_V2
            builder.createGson()
        }
    }
}
