package di.providers

import app.di5.Provider2
import modules.StorageModule
import network.ServiceConfigBuilder
import service.ServiceType

/**
 * Type 0 selects OPERATION and any other value selects OPERATION_V2; each get() builds a fresh
 * config.
 */
class OperationTypeProvider(private val module: StorageModule, private val type: Int) :
    Provider2 {
    override fun get(): Any = when (type) {
        0 -> {
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.OPERATION
            builder.build()
        }
        else -> {
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.OPERATION_V2
            builder.build()
        }
    }
}
