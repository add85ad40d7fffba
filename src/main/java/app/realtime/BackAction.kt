package app.realtime

import faye.FayeClientListener
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.resume

/**
 * Waits for the realtime "message" event of the message with id messageId and resumes continuation
 * with that message as JSON text, then stops listening.
 */
internal class BackAction(
    private val client: RealtimeClient,
    private val continuation: CancellableContinuation<String?>,
    private val messageId: String,
) : FayeClientListener {
    override fun onMessage(channel: String, message: String) {
        val events = try {
            JSONObject(message).getJSONArray("events")
        } catch (e: JSONException) {
            return
        }
        for (i in 0 until events.length()) {
            val event = events.optJSONObject(i) ?: continue
            val payload = event.optJSONObject("message") ?: continue
            if (event.optString("type") == "message" && payload.optString("_id") == messageId) {
                client.fayeClient.removeListener(this)
                if (continuation.isActive) continuation.resume(payload.toString())
                return
            }
        }
    }
}
