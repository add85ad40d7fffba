package app.usercolors

import app.storage.KeyValueStorage
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

// Every type is set up the same way: the storage plus its own single-thread dispatcher.
class StorageAccessor(val storage: KeyValueStorage, type: Int) {
    /**
     * One thread per accessor, so storage reads made through it never run concurrently.
     */
    val dispatcher = Executors.newSingleThreadExecutor()
        .asCoroutineDispatcher()

    suspend fun fetchItems(id: Int): List<UserColorsSchemePersistence?> {
        // Moves the read off the caller's thread onto that single thread.
        return withContext(dispatcher) {
            storage.getPrefs(id)
        }
    }
}
