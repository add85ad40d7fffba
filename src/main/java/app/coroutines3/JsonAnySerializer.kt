/*
 * Serializes values of any type by converting them with toJsonElement and encoding the resulting
 * JsonElement. The descriptor is contextual, so this serializer can be registered for Any in a
 * SerializersModule.
 */
package app.coroutines3

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

object JsonAnySerializer : KSerializer<Any> {

    override val descriptor: SerialDescriptor = ContextualSerializer(Any::class).descriptor

    override fun deserialize(decoder: Decoder): Any = "not-implemented"

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.toJsonElement()
        )
    }

}
