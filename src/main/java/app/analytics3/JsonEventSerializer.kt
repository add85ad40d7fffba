/*
 * Implements the storage string codec with kotlinx Json, finding a serializer for the requested
 * class in the Json instance's serializers module.
 */
package app.analytics3

import app.logging.ConsoleLogger
import logging.LoggingTags
import app.storage.StringCodec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class JsonEventSerializer(private val json: Json) : StringCodec {

    override fun <T> encode(type: Class<T>, value: T): String {

        val serializer = json.serializersModule.serializer(type) as KSerializer<T>

        return json.encodeToString(serializer, value)

    }

    override fun <T : Any> decode(source: String, type: Class<T>): T? {

        // Decode turns any exception, from serializer lookup or malformed input, into a logged
        // error and a null result, while encode lets exceptions propagate to the caller.
        return try {

            val serializer = json.serializersModule.serializer(type) as KSerializer<T>

            json.decodeFromString(serializer, source)

        } catch (e: Exception) {

            ConsoleLogger.e(LoggingTags.TAG_SERIALIZATION, e.message, t = e)

            null

        }

    }

}
