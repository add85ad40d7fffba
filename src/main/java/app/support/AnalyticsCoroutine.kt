package app.support

import kotlinx.coroutines.CoroutineScope
import viewmodel.RepositoryLoader
import kotlin.coroutines.Continuation

/** Runs in the messaging client's scope: stops [listener] from hearing the client's user changes. */
class AnalyticsCoroutine(
    private val loader: RepositoryLoader,
    private val listener: (String?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.removeListener(listener)
    }
}
