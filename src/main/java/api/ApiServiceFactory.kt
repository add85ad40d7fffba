package api

import app.di5.Provider2
import app.ui2.ServiceFactory
import com.google.gson.Gson
import okhttp3.OkHttpClient
import app.secureprefs.PersistentPreferences
import service.ServiceType

/**
 * The graph's service clients. Kind 6 builds the ServiceFactory every other kind uses: the app's
 * HTTP client on the base URL kept in the persistent preferences. Kinds 5 and 7 to 15 create the
 * Retrofit of one backend service from that ServiceFactory ([first]) and the service's Gson
 * ([second]); the module argument only selects the graph's binding.
 */
class ApiServiceFactory(
    module: Any?,
    private val first: Provider2<*>,
    private val second: Provider2<*>,
    private val kind: Int,
) : Provider2<Any> {

    override fun get(): Any = when (kind) {
        6 -> ServiceFactory(
            second.get() as OkHttpClient,
            (first.get() as PersistentPreferences).baseUrl(),
        )
        5 -> create(ServiceType.NEWSLETTER_SUBSCRIPTION)
        7 -> create(ServiceType.PUSH_NOTIFICATION_GATEWAY)
        8 -> create(ServiceType.AFFILIATION)
        9 -> create(ServiceType.AML)
        10 -> create(ServiceType.PUBLIC)
        11 -> create(ServiceType.CONSENT)
        12 -> create(ServiceType.FEATURE_TOGGLE)
        13 -> create(ServiceType.META)
        14 -> create(ServiceType.PROFILE)
        else -> create(ServiceType.RATE)
    }

    private fun create(type: ServiceType) =
        (first.get() as ServiceFactory).createService(second.get() as Gson, type)
}
