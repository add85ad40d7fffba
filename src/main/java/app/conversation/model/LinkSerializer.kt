/*
 * Converts Link values to and from kotlinx.serialization's structured format under the serial name
 * "link", with six elements whose indices tie the descriptor, childSerializers, deserialize and
 * serialize together. Decoding reads elements in whatever order the decoder yields, records each
 * seen index as a bit in a mask, and passes the mask with the values to Link's constructor.
 * Encoding calls EventBase.writeSelf first on the same open structure, then writes elements 1 to 5
 * itself.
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
public object LinkSerializer : GeneratedSerializer<Link> {
  /**
   * Only element 2, metadata, is flagged optional; the other five are required.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("link", this, 6).apply {
        addElement("messageActionType", false)
        addElement("id", false)
        addElement("metadata", true)
        addElement("text", false)
        addElement("uri", false)
        addElement("default", false)
      }

  /**
   * Entries must follow descriptor indices: the type and metadata serializers are reused from
   * Link's shared array, and the rest are built-in string and boolean serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val cachedSerializers = Link.childSerializers
    val messageTypeSerial = cachedSerializers[0]
    val metadataSerial = cachedSerializers[2]
    return arrayOf<KSerializer<*>>(messageTypeSerial, String.serializer(), metadataSerial,
        String.serializer(), String.serializer(), Boolean.serializer())
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): Link {
    val serialDescriptor = descriptor
    val reader = decoder.beginStructure(serialDescriptor)
    val cachedSerializers = Link.childSerializers
    var isComplete = false
    // Bit n is set when element n is read, so 0x1 through 0x20 cover indices 0 to 5; input holding
    // only id, text and uri gives 0x2 or 0x8 or 0x10 = 0x1A.
    var segmentMask = 0
    var messageAction: MessageType? = null
    var id: String? = null
    var metadata: Map<String, Any>? = null
    var text: String? = null
    var uri: String? = null
    var isDefault = false
    while (isComplete.not()) {
      // An index of -1 means the decoder has no more elements, and any index outside 0 to 5 throws
      // UnknownFieldException; a repeated element overwrites the earlier value.
      when (val i = reader.decodeElementIndex(serialDescriptor)) {
        -1 -> isComplete = true
        0 -> {
          messageAction = reader.decodeSerializableElement(serialDescriptor, 0,
              cachedSerializers[0] as KSerializer<MessageType>, messageAction)
          segmentMask = segmentMask or 0x1
        }
        1 -> {
          id = reader.decodeStringElement(serialDescriptor, 1)
          segmentMask = segmentMask or 0x2
        }
        2 -> {
          metadata = reader.decodeSerializableElement(serialDescriptor, 2,
              cachedSerializers[2] as KSerializer<Map<String, Any>>, metadata)
          segmentMask = segmentMask or 0x4
        }
        3 -> {
          text = reader.decodeStringElement(serialDescriptor, 3)
          segmentMask = segmentMask or 0x8
        }
        4 -> {
          uri = reader.decodeStringElement(serialDescriptor, 4)
          segmentMask = segmentMask or 0x10
        }
        5 -> {
          isDefault = reader.decodeBooleanElement(serialDescriptor, 5)
          segmentMask = segmentMask or 0x20
        }
        else -> throw UnknownFieldException(i)
      }
    }
    reader.endStructure(serialDescriptor)
    return Link(segmentMask, messageAction, id, metadata, text, uri, isDefault)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: Link) {
    val serialDescriptor = descriptor
    encoder.beginStructure(serialDescriptor).run {
      EventBase.writeSelf(value, this, serialDescriptor)
      val cachedSerializers = Link.childSerializers
      val id = value.id
      val metadata = value.metadata
      encodeStringElement(serialDescriptor, 1, id)
      // Empty metadata is the default and is only written when defaults are encoded
      if (shouldEncodeElementDefault(serialDescriptor, 2) || metadata != emptyMap<String, Any>()) {
        encodeSerializableElement(serialDescriptor, 2,
            cachedSerializers[2] as KSerializer<Map<String, Any>?>, metadata)
      }
      encodeStringElement(serialDescriptor, 3, value.text)
      encodeStringElement(serialDescriptor, 4, value.uri)
      // The flag is written every time, even when false.
      encodeBooleanElement(serialDescriptor, 5, value.isDefault)
      endStructure(serialDescriptor)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
