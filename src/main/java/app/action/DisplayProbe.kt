package app.action

import android.content.SharedPreferences
import app.conversation.model.ScheduleType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The conversation kit's own storage: the push token (storedValue), the client's name
 * (storedName) and the conversation schedule (stateName), kept in preferences and read and
 * written on dispatcher.
 */
class DisplayProbe(private val preferences: SharedPreferences, val dispatcher: CoroutineDispatcher) {
    var storedValue: String?
        get() = preferences.getString("PUSH_TOKEN", null)
        set(value) = preferences.edit().putString("PUSH_TOKEN", value).apply()

    var storedName: String?
        get() = preferences.getString("CLIENT_NAME", null)
        set(value) = preferences.edit().putString("CLIENT_NAME", value).apply()

    var stateName: String?
        get() = preferences.getString("SCHEDULE", null)
        set(value) = preferences.edit().putString("SCHEDULE", value).apply()

    suspend fun fetchToken(): String? = withContext(dispatcher) { storedValue }

    suspend fun fetchName(): String? = withContext(dispatcher) { storedName }

    suspend fun loadConversationInfo(): ScheduleType =
        withContext(dispatcher) { stateName?.let(ScheduleType::valueOf) ?: ScheduleType.NEW }
}
