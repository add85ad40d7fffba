/*
 * Creates a service via the ServiceFactory from the first provider with the Gson from the second;
 * type 0 selects MERCURYO_ADAPTER and any other value selects EXCHANGE, so both kinds come from
 * one factory class.
 */
package di.providers

import app.di5.Provider2
import app.ui2.ServiceFactory
import modules.FeatureModule
import com.google.gson.Gson
import service.ServiceType

class ExchangeServiceFactory(
    private val module: FeatureModule,
    private val retrofitFactory: Provider2<*>,
    private val gson: Provider2<*>,
    private val type: Int
) : Provider2<Any> {

    /**
     * Each call queries both providers again, so a wrong provider type shows up as a
     * ClassCastException from get(), not at construction.
     */
    override fun get(): Any = when (type) {
        0 -> (retrofitFactory.get() as ServiceFactory).createService(
            gson = gson.get() as Gson,
            type = ServiceType.MERCURYO_ADAPTER,
        )

        else -> (retrofitFactory.get() as ServiceFactory).createService(
            gson = gson.get() as Gson,
            type = ServiceType.EXCHANGE,
        )
    }
}
