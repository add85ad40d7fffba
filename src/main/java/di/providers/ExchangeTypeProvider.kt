/*
 * Each get() builds a new Gson from a fresh WrapperAdapter: type 0 sets MERCURYO_ADAPTER and every
 * other value sets EXCHANGE before createGson() runs.
 */
package di.providers

import app.di5.Provider2
import modules.FeatureModule
import app.media.adapter.WrapperAdapter
import service.ServiceType

class ExchangeTypeProvider(private val module: FeatureModule, private val type: Int) :
    Provider2<Any> {

    override fun get(): Any = when (type) {
        0 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.MERCURYO_ADAPTER
            builder.createGson()
        }
        else -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.EXCHANGE
            builder.createGson()
        }
    }
}
