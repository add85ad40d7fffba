package di.providers

import app.di5.Provider2
import modules.AppModule
import network.ServiceConfigBuilder
import service.ServiceType

/**
 * Type 0 maps to AUTH and 1 to AUTH_V2; every other value falls to AUTH_V3, so an unexpected type
 * selects V3.
 */
class AuthTypeProvider(private val module: AppModule, private val type: Int) : Provider2 {
    override fun get(): Any = when (type) {
        0 -> {
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.AUTH
            builder.build()
        }
        1 -> {
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.AUTH_V2
            builder.build()
        }
        else -> {
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.AUTH_V3
            builder.build()
        }
    }
}
