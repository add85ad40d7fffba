/*
 * Turns objects into JSON text and back for a string storage interface, finding the serializer
 * from the runtime class through the configured Json module.
 */
package messaging.conversation.cache

import app.storage.StringCodec
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class KotlinxJsonConverter(
    private val json: Json
) : StringCodec {
    // Any failure while decoding yields null instead of an exception
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> decode(source: String, type: Class<T>): T? = try {
        val serializer = json.serializersModule.serializer(type)
        json.decodeFromString(serializer, source) as T?
    } catch (e: Exception) {
        null
    }

    override fun <T> encode(type: Class<T>, o: T): String {
        val serializer = json.serializersModule.serializer(type)
        // The serializer takes Any, so a null value throws here, and unlike decode, encoding
        // errors reach the caller.
        return json.encodeToString(serializer, o as Any)
    }
}
