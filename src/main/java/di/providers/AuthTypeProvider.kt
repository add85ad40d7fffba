/*
 * Builds a fresh Gson on every get() from a new WrapperAdapter whose value is set just before
 * createGson(): type 0 uses AUTH, 1 uses AUTH_V2, and every other value uses AUTH_V3.
 */
package di.providers

import app.di5.Provider2
import modules.AppModule
import app.media.adapter.WrapperAdapter
import service.ServiceType

class AuthTypeProvider(private val module: AppModule, private val type: Int) : Provider2<Any> {
    override fun get(): Any = when (type) {
        0 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.AUTH
            builder.createGson()
        }
        1 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.AUTH_V2
            builder.createGson()
        }
        else -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.AUTH_V3
            builder.createGson()
        }
    }
}
