package messaging.conversation.cache

import app.support.typeSerializerOrThrow
import dr.ConsoleLogger
import ou.StringCodec

class KotlinxJsonConverter(
    private val json: ConsoleLogger
) : StringCodec {
    // Any failure while decoding yields null instead of an exception
    override fun decode(type: Class<*>, source: String): Any? = try {
        // Kept inside the try, so a missing serializer also yields null.
        val serializer = json.serializersModule.typeSerializerOrThrow(type)
        json.decodeFromString(source, serializer)
    } catch (e: Exception) {
        null
    }

    /**
     * Nothing is caught here, so serializer lookup or encoding failures reach the caller.
     */
    override fun encode(type: Class<*>, o: Any?): String {
        val serializer = json.serializersModule.typeSerializerOrThrow(type)
        return json.encodeToString(o, serializer)
    }
}
