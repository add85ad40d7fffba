package app.coroutine.stage

import app.storage.KeyValueStorage
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.TimeUnit

/**
 * Storage for the frontend events session id.
 *  [persistenceDispatcher] coroutine dispatcher to run the storage actions
 *  [storage] key value storage
 */
internal class FrontendEventsStorage(
    val persistenceDispatcher: CoroutineDispatcher,
    val storage: KeyValueStorage,
) {

    companion object {

        /**
         * 30 minutes, which is 1,800,000 ms.
         */
        val sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(30)
    }
}
