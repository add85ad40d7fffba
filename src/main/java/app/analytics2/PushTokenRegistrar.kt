/*
 * Registers push handling against a JWT and clears it again. registerWithJwt launches the release
 * of any current listener, then suspends until the JWT setup job resumes it with success or
 * failure, and registers a new InitialState listener only on success. clearPushToken cancels the
 * job, releases the listener, clears the repository loader and empties the shared push token. Both
 * methods launch their work on RepositoryLoader's scope instead of waiting for it.
 */
package app.analytics2

import app.callback.SuccessCallback
import app.coroutine2.ScopeHolder
import app.push.Analytics
import app.support.AnalyticsCoroutine
import app.ui.draw.TokenFetcher
import app.viewmodel.JwtSetupCoroutine
import viewmodel.RepositoryLoader
import app.viewmodel.RepositoryRegistrar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PushTokenRegistrar(
    val applicationScope: ScopeHolder
) : app.ui.draw.PushInitListener {

    var job: Job? = null
    var listener: InitialState? = null
    var registered = false
    var tokenProvider: TokenFetcher? = null

    override suspend fun registerWithJwt(jwt: String) {
        listener?.let { loader ->
            val first = RepositoryLoader.getInstance()
            // The old listener is not nulled here; it is replaced below only after a successful
            // setup.
            first.scope.launch(block = AnalyticsCoroutine(first, loader, null))
        }
        // Suspends until the setup reports success or failure through its callbacks
        val success = suspendCancellableCoroutine<Boolean> { continuation ->
            val second = RepositoryLoader.getInstance()
            // Both callbacks share one continuation, so whichever fires first decides the result.
            val onSuccess = SuccessCallback(14, this, continuation, false)
            val onFailure = SuccessCallback(15, this, continuation)
            second.scope.launch(block = JwtSetupCoroutine(second, jwt, onFailure, onSuccess, null))
        }
        // On failure the method returns with listener unchanged.
        if (!success) {
            return
        }
        val newListener = InitialState(this)
        val third = RepositoryLoader.getInstance()
        third.scope.launch(block = RepositoryRegistrar(third, newListener, null))
        // Assigned after registration is launched, so a later clearPushToken releases this
        // listener.
        listener = newListener
    }

    override suspend fun clearPushToken() {
        run {
            job?.cancel(null)
            job = null
            listener?.let { loader ->
                val first = RepositoryLoader.getInstance()
                first.scope.launch(block = AnalyticsCoroutine(first, loader, null))
                listener = null
            }

            // The loader is cleared even when no listener was set.
            RepositoryLoader.getInstance().clear()
            Analytics.pushNotificationToken.value = ""
            return
        }
    }
}
