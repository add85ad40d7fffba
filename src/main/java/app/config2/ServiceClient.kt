package app.config2

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/**
 * Holds the identity of a service endpoint together with its HTTP client.
 * The client is lazy and only created on first use.
 */
class ServiceClient(
    private val serviceName: String,
    private val serviceVersion: String,
    httpClientFactory: EnvironmentHolder,
) {

    val client: Lazy<HttpClient>

    /**
     * The OkHttp engine is built at construction; only the HttpClient waits for first access.
     */
    init {
        val engine = OkHttp.create()
        client = lazy { HttpClient(engine) }
    }

}
