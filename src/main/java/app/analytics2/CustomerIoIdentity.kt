/*
 * Links the Customer.io instance from AnalyticsChannel to the signed-in user by email, resets it
 * on clear and registers push tokens with it; each call throws when that instance is null.
 */
package app.analytics2

import app.config.AnalyticsChannel
import app.contracts.CustomerIoSink
import app.support.TraitsMapping
import com.segment.analytics.kotlin.core.utilities.JsonAnySerializer
import io.customer.sdk.core.ComponentRegistry
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer

internal class CustomerIoIdentity : CustomerIoSink {

    /**
     * A lazy initializer that throws is not cached, so every access retries until the instance
     * exists.
     */
    private val customerIo by lazy {
        AnalyticsChannel.instance
            ?: error(
                "CustomerIO is not initialized. " +
                    "CustomerIO.initialize() must be called before obtaining SDK instance."
            )
    }

    override fun identifyUser(email: String) {
        // Skips identifying when this email is already the current user.
        if (customerIo.currentUserId() != email) {
            val traits = buildMap {
                put("email", email)
                put("registered_through_app", "true")
            }
            val mappedTraits = TraitsMapping.mapTraits(traits, ComponentRegistry.logger)
            val serializersModule = JsonAnySerializer.serializersModule
            // Traits serialize as a map from strings to nullable values of any type.
            val serializationStrategy = MapSerializer(
                String.serializer(),
                serializersModule.serializer<Any>().nullable
            )
            // identify and reset lock the same instance, so they never run interleaved.
            synchronized(customerIo) {
                customerIo.identify(email, mappedTraits, serializationStrategy)
            }
        }
    }

    override fun clear() {
        synchronized(customerIo) {
            customerIo.reset()
        }
    }

    override fun registerPushToken(token: String) {
        val instance = AnalyticsChannel.instance
            ?: error(
                "CustomerIO is not initialized. " +
                    "CustomerIO.initialize() must be called before obtaining SDK instance."
            )
        instance.registerDeviceToken(token)
    }
}
