/*
 * Stores each proactive message as JSON under the decimal string of its int id. fetchItems decodes
 * on dispatcher and returns null when the key is absent, while the two removals queue asynchronous
 * writes with apply.
 */
package app.conversation3

import android.content.SharedPreferences
import app.conversation.model.ProactiveMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Keeps the proactive messages shown to the user, by id, until they are answered or dismissed. */
internal class ProactiveMessagingStorage(
    private val preferences: SharedPreferences,
    private val json: Json,
    val dispatcher: CoroutineDispatcher,
) {
    suspend fun fetchItems(id: Int): ProactiveMessage? = withContext(dispatcher) {
        preferences.getString(id.toString(), null)?.let { json.decodeFromString(ProactiveMessage.serializer(), it) }
    }

    fun clearProactiveStorageBlock() {
        // This drops every key in these preferences, not just one message.
        preferences.edit().clear().apply()
    }

    fun removeProactiveBlock(id: Int) {
        preferences.edit().remove(id.toString()).apply()
    }
}
