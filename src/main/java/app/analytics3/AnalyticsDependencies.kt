/*
 * Groups the storage, persistence dispatcher and Json instance that both event jobs share.
 */
package app.analytics3

import app.storage.KeyValueStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json

class AnalyticsDependencies(
    val storage: KeyValueStorage,
    val persistenceDispatcher: CoroutineDispatcher,
    val json: Json
)
