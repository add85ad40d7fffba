package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.Base64
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The messaging client: one instance at a time ([getInstance]), whose work runs in [scope]. It
 * holds the user signed in with a JWT and tells its listeners each time that user changes.
 */
class RepositoryLoader private constructor() {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val listeners = CopyOnWriteArraySet<(String?) -> Unit>()

    /** The JWT of the signed-in user; null while nobody is signed in. */
    @Volatile
    var jwt: String? = null
        private set

    /** Adds [listener] and tells it the user signed in now, if there is one. */
    fun addListener(listener: (String?) -> Unit) {
        listeners.add(listener)
        jwt?.let(listener)
    }

    fun removeListener(listener: (String?) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Signs the user in with [jwt] and tells the listeners. A token that is not a JWT (three
     * dot-separated Base64url parts whose middle part is a JSON object) is refused with
     * IllegalArgumentException, and the signed-in user stays as it was.
     */
    fun signIn(jwt: String) {
        val parts = jwt.split('.')
        require(parts.size == 3) { "Not a JWT: expected 3 parts, got ${parts.size}" }
        val payload = try {
            String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("Not a JWT: the payload is not Base64url", e)
        }
        require(payload.trimStart().startsWith("{")) { "Not a JWT: the payload is not a JSON object" }
        this.jwt = jwt
        listeners.forEach { it(jwt) }
    }

    /**
     * Signs the user out, drops the listeners and stops the client's work; the next [getInstance]
     * starts a new client.
     */
    fun clear() {
        jwt = null
        listeners.clear()
        scope.cancel()
        synchronized(Companion) {
            if (current === this) current = null
        }
    }

    companion object {
        private var current: RepositoryLoader? = null

        @JvmStatic
        fun getInstance(): RepositoryLoader = synchronized(this) {
            current ?: RepositoryLoader().also { current = it }
        }
    }
}
