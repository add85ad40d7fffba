package app.analytics2

import app.config.AnalyticsChannel
import app.conversation2.DefaultProviders
import app.contracts.CustomerIoSink
import app.sdk.core.ComponentRegistry
import app.serialization.MapSerializer
import app.serialization.StringSerializer
import app.support.NullableSerializers
import app.support.SerializerUtilsKt
import app.support.TraitsMapping

internal class CustomerIoIdentity : CustomerIoSink {

    /**
     * Resolved on first access instead of at construction. It throws if AnalyticsChannel.instance
     * is still null at that point.
     */
    private val customerIo by app.support2.lazyValue {
        AnalyticsChannel.instance
            ?: error(
                "CustomerIO is not initialized. " +
                    "CustomerIO.initialize() must be called before obtaining SDK instance."
            )
    }

    override fun identifyUser(email: String) {
        // Skips identify when this email is already the current user, so repeated calls send
        // nothing.
        if (customerIo.currentUserId() != email) {
            val traits = buildMap {
                put("email", email)
                put("registered_through_app", "true")
            }
            val mappedTraits = TraitsMapping.mapTraits(traits, ComponentRegistry.instance.sdkSettings())
            val serializersModule = DefaultProviders.instance.serializersModule
            // Serializer for a String-keyed map whose values may be null.
            val serializationStrategy = MapSerializer(
                StringSerializer.INSTANCE,
                NullableSerializers.nullable(SerializerUtilsKt.serializer(serializersModule, Any::class)),
                1
            )
            // identify and reset lock on the same instance, so they cannot interleave.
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
        // Reads AnalyticsChannel.instance on every call instead of the lazy property. It throws
        // the same error if the instance is null.
        val instance = AnalyticsChannel.instance
            ?: error(
                "CustomerIO is not initialized. " +
                    "CustomerIO.initialize() must be called before obtaining SDK instance."
            )
        instance.registerDeviceToken(token)
    }
}
