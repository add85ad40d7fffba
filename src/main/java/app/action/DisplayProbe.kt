package app.action

import android.content.SharedPreferences
import app.conversation.model.ScheduleType
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The conversation kit's own storage: the client's id (storedValue, made once on first read), the
 * client's name (storedName) and the conversation schedule (stateName), kept in preferences and
 * read and written on dispatcher.
 */
class DisplayProbe(private val preferences: SharedPreferences, val dispatcher: CoroutineDispatcher) {
    var storedValue: String?
        get() = preferences.getString("CLIENT_ID", null)
        set(value) = preferences.edit().putString("CLIENT_ID", value).apply()

    var storedName: String?
        get() = preferences.getString("CLIENT_NAME", null)
        set(value) = preferences.edit().putString("CLIENT_NAME", value).apply()

    var stateName: String?
        get() = preferences.getString("SCHEDULE", null)
        set(value) = preferences.edit().putString("SCHEDULE", value).apply()

    suspend fun fetchToken(): String =
        withContext(dispatcher) { storedValue ?: UUID.randomUUID().toString().also { storedValue = it } }

    suspend fun fetchName(): String? = withContext(dispatcher) { storedName }

    suspend fun loadConversationInfo(): ScheduleType =
        withContext(dispatcher) { stateName?.let(ScheduleType::valueOf) ?: ScheduleType.NEW }
}
