package backend

import com.jalronex.domain.enums.Environment
import java.time.Duration
import okhttp3.OkHttpClient

/** The backend stand-in started for one test, the app's base URL pointed at it, and one signed-in account with its client. */
class SignedInBackend(email: String) {
    val server = BackendServer().start()
    private val previousUrl = System.setProperty(Environment.BACKEND_URL_PROPERTY, server.url)
    val state = server.state
    val account = state.createAccount(
        AuthSession(state.uuid(), email, "device-1", "en", state.now().plus(Duration.ofHours(1)), state.uuid(), true, null),
        "secret123",
    )
    private val token = state.issueTokens(account).getValue("X-Token")
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("X-Token", token).build())
    }.build()

    fun close() {
        server.close()
        previousUrl?.let { System.setProperty(Environment.BACKEND_URL_PROPERTY, it) }
    }
}
