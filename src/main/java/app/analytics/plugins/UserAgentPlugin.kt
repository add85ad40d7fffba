/*
 * Runs before other plugins and rebuilds each event's context in three steps. Each step reassigns
 * event.context, so the next step reads its result. deviceToken may be written from another
 * thread, and the volatile field makes its latest value visible to process.
 */
package app.analytics.plugins

import Mn.DeviceStore
import Xe.Analytics
import Ye.Plugin
import Ye.PluginType
import Ye.UpdateReason
import app.coroutines3.putAll
import com.jalronex.application.ui.base.events.BaseEvent
import com.segment.analytics.kotlin.core.Settings
import app.support.putInDeviceContext
import app.support.valuesAtPath
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

@Suppress("unused")
class UserAgentPlugin(private val deviceStore: DeviceStore) : Plugin {

    override lateinit var analytics: Analytics
    override val type: PluginType = PluginType.Before
    /**
     * Null until a token is known; only consulted when an event carries no token of its own.
     */
    @Volatile
    var deviceToken: String? = null

    override fun setup(analytics: Analytics) {
        this.analytics = analytics
    }

    /**
     * Adds the user agent to the event context, drops the "library" entry and
     * fills in the device token when the event does not carry one.
     */
    override fun process(event: BaseEvent): BaseEvent {
        // With no version name, the string ends in the package name followed by /0.0.0.
        val userAgent =
            "Customer.io ${deviceStore.clientStore} (" +
                    "${deviceStore.osStore.storeId} " +
                    "${deviceStore.osStore.storeName}; " +
                    "${deviceStore.osStore.storeVersion})" +
                    " ${deviceStore.applicationStore.getPackageName()}/" +
                    "${deviceStore.applicationStore.getVersionName() ?: "0.0.0"}"

        val contextJsonElement = JsonPrimitive(userAgent)
        // putAll copies the existing keys first, so a userAgent already in the context is replaced
        // by this one.
        buildJsonObject {
            putAll(event.context)
            put("userAgent", contextJsonElement)
        }
            .let {
                event.context = it
            }

        val eventValue = event.context
        val filteredEventValue = eventValue.filterKeys {
                key ->
            key != "library"
        }

        event.context = JsonObject(filteredEventValue)

        val eventData = event.context
        // Splitting gives the path device, token; only the first value found is used.
        val tokenValue = eventData.valuesAtPath("device.token".split('.')).firstOrNull() as JsonPrimitive?

        if (tokenValue?.content == null) {
            // Copied to a local so the null check and the write use the same read of the volatile
            // field.
            val token = deviceToken
            if (token != null) {
                event.putInDeviceContext("token", token)
            }
        }
        return event
    }

    override fun update(settings: Settings, type: UpdateReason) {
        super.update(settings, type)
    }
}
