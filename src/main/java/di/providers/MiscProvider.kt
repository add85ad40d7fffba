package di.providers

import app.coroutine2.ScopeHolder
import app.di5.Provider2
import app.util3.StringHolder
import app.util3.UtilComponent
import defaults.DefaultComponent
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Each get() returns a new instance: 0 a logging interceptor, 1 the application scope, 2 a
 * component, 3 a StringHolder, and any other value UtilComponent.
 */
class MiscProvider(private val type: Int) : Provider2<Any> {

    constructor(type: Int, module: Any?) : this(type)

    override fun get(): Any = when (type) {
        0 -> {
            val interceptor = HttpLoggingInterceptor()
            // Level NONE keeps the interceptor silent, so no request or response is logged.
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            interceptor
        }
        1 -> ScopeHolder()
        2 -> DefaultComponent()
        3 -> {
            val holder = StringHolder()
            holder.value = ""
            holder
        }
        else -> UtilComponent()
    }
}
