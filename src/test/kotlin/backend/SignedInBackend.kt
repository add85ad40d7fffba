/*
 * Creates an account for the given e-mail, with a session that expires an hour after the server's
 * clock, and an OkHttpClient that adds that account's X-Token to every request.
 */
package backend

import java.time.Duration
import okhttp3.OkHttpClient

/** [PointedBackend] with one signed-in account and its client. */
class SignedInBackend(email: String) : PointedBackend() {
    val account = state.createAccount(
        AuthSession(state.uuid(), email, "device-1", "en", state.now().plus(Duration.ofHours(1)), state.uuid(), true, null),
        "secret123",
    )
    private val token = state.issueTokens(account).getValue("X-Token")
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("X-Token", token).build())
    }.build()
}
