/*
 * Runs the registrar's token fetcher once, and does nothing when none is set.
 */
package app.analytics2

import kotlinx.coroutines.CoroutineScope

class PendingActionRunner(
    private val owner: PushTokenRegistrar
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        val fetch = owner.tokenProvider ?: return
        fetch()
    }
}
