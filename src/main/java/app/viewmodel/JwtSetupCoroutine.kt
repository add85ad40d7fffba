package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import viewmodel.RepositoryLoader
import kotlin.coroutines.Continuation

/**
 * Runs in the messaging client's scope: signs the user in with [jwt], then calls [onSuccess] with
 * the token, or [onFailure] with the reason the client refused it.
 */
class JwtSetupCoroutine(
    private val loader: RepositoryLoader,
    private val jwt: String,
    private val onFailure: (Any?) -> Unit,
    private val onSuccess: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            loader.signIn(jwt)
        } catch (e: IllegalArgumentException) {
            onFailure(e)
            return
        }
        onSuccess(jwt)
    }
}
