package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import viewmodel.RepositoryLoader
import kotlin.coroutines.Continuation

/** Runs in the messaging client's scope: lets [listener] hear the client's user changes. */
class RepositoryRegistrar(
    private val loader: RepositoryLoader,
    private val listener: (String?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.addListener(listener)
    }
}
