package app.config

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.utilities.toJsonElement
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The customer-messaging SDK's instance: the user's identity, the tracked events and the device's
 * push token go through its analytics pipeline. [instance] is null until the SDK is initialized.
 */
class AnalyticsChannel(private val analytics: Analytics) {

    /** The push token registered last, sent with the device event. */
    @Volatile
    var deviceToken: String? = null
        private set

    fun currentUserId(): String? = analytics.userId()

    fun <T> identify(userId: String, traits: T, serializationStrategy: SerializationStrategy<T>) {
        analytics.identify(userId, traits, serializationStrategy)
    }

    /** Forgets the identified user. */
    fun reset() {
        analytics.reset()
    }

    /** Tracks that the user opened the screen [title]. */
    fun screen(title: String) {
        analytics.screen(title)
    }

    fun logEvent(name: String, properties: Map<String, Any>) {
        analytics.track(name, properties.toJsonElement() as JsonObject)
    }

    /** Keeps the token and tells the service that this device now has it. */
    fun registerDeviceToken(token: String) {
        if (token.isBlank()) return
        deviceToken = token
        analytics.track(DEVICE_UPDATED_EVENT, buildJsonObject { put("token", token) })
    }

    companion object {
        const val DEVICE_UPDATED_EVENT = "Device Created or Updated"

        @Volatile
        @JvmStatic
        var instance: AnalyticsChannel? = null
    }
}
