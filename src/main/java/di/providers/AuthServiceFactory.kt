/*
 * Creates an authentication service through the ServiceFactory from the first provider, using the
 * Gson from the second: type 0 selects AUTH, 1 selects AUTH_V2, and any other value, negatives
 * included, selects AUTH_V3.
 */
package di.providers

import app.di5.Provider2
import app.ui2.ServiceFactory
import modules.AppModule
import com.google.gson.Gson
import service.ServiceType

class AuthServiceFactory(
    private val module: AppModule,
    private val retrofitFactory: Provider2<*>,
    private val gson: Provider2<*>,
    private val type: Int
) : Provider2<Any> {
    /**
     * Both providers are queried anew on each get(), so this class caches nothing.
     */
    override fun get(): Any = when (type) {
        0 -> (retrofitFactory.get() as ServiceFactory).createService(
            gson = gson.get() as Gson,
            type = ServiceType.AUTH,
        )
        1 -> (retrofitFactory.get() as ServiceFactory).createService(
            gson = gson.get() as Gson,
            type = ServiceType.AUTH_V2,
        )
        else -> (retrofitFactory.get() as ServiceFactory).createService(
            gson = gson.get() as Gson,
            type = ServiceType.AUTH_V3,
        )
    }
}
