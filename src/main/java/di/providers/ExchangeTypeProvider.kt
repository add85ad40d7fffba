package di.providers

import app.di5.Provider2
import modules.FeatureModule
import network.ServiceConfigBuilder
import service.ServiceType

/**
 * Type 0 selects MERCURYO_ADAPTER, not EXCHANGE; every other value selects EXCHANGE.
 */
class ExchangeTypeProvider(private val module: FeatureModule, private val type: Int) :
    Provider2 {

    override fun get(): Any = when (type) {
        0 -> {
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.MERCURYO_ADAPTER
            builder.build()
        }
        else -> {
            val builder = ServiceConfigBuilder()
            builder.type = ServiceType.EXCHANGE
            builder.build()
        }
    }
}
