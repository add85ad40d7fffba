package app.conversation3

import android.content.SharedPreferences
import app.conversation.model.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Keeps the user the chat created or logged in, for the next session; read and written on dispatcher. */
internal class ErrorCause(
    private val preferences: SharedPreferences,
    private val json: Json,
    val dispatcher: CoroutineDispatcher,
) {
    fun loadUserFromStorage(): User? =
        preferences.getString("USER", null)?.let { json.decodeFromString(User.serializer(), it) }

    suspend fun save(user: User) = withContext(dispatcher) {
        preferences.edit().putString("USER", json.encodeToString(User.serializer(), user)).apply()
    }
}
