/*
 * Reads and writes TypingSettings as a structure with a single boolean element, enabled, under the
 * descriptor name below; decoding passes a presence mask to the constructor, and encoding always
 * writes the flag.
 */
package app.conversation.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object TypingSettingsSerializer : GeneratedSerializer<TypingSettings> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.TypingSettings", this, 1).apply {
        // Passing false marks the element as required in the descriptor.
        addElement("enabled", false)
      }

  override fun childSerializers() = arrayOf<KSerializer<*>>(Boolean.serializer())

  override fun deserialize(decoder: Decoder): TypingSettings {
    val serialDescriptor = descriptor
    val reader = decoder.beginStructure(serialDescriptor)
    var seenMask = 0
    // Stays false when the input has no enabled element; for an empty structure the loop ends at
    // once and the constructor gets mask 0 and false.
    var enabled = false
    while (true) {
      when (val i = reader.decodeElementIndex(serialDescriptor)) {
        -1 -> break
        0 -> {
          enabled = reader.decodeBooleanElement(serialDescriptor, 0)
          // Assigned rather than combined with or, as there is only one element; a repeated
          // element keeps its last value.
          seenMask = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    reader.endStructure(serialDescriptor)
    // The mask tells the constructor which fields were actually present
    return TypingSettings(seenMask, enabled)
  }

  override fun serialize(encoder: Encoder, value: TypingSettings) {
    encoder.beginStructure(descriptor).run {
      encodeBooleanElement(descriptor, 0, value.enabled)
      endStructure(descriptor)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
