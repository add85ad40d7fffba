package backend

import com.jalronex.domain.enums.Environment

/** The backend stand-in started for one test, with the app's base URL pointed at it until [close]. */
open class PointedBackend {
    val server = BackendServer().start()
    private val previousUrl = System.setProperty(Environment.BACKEND_URL_PROPERTY, server.url)
    val state = server.state

    fun close() {
        server.close()
        if (previousUrl == null) System.clearProperty(Environment.BACKEND_URL_PROPERTY)
        else System.setProperty(Environment.BACKEND_URL_PROPERTY, previousUrl)
    }
}
