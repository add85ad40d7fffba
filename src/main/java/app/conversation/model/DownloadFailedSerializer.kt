/*
 * Reads and writes a DownloadFailed payload as a two-element structure named download_failed: a
 * required statusType and an optional id. Decoding loops over element indices and records each one
 * read in a bit mask. It then rejects input that lacks statusType and fills a missing id with
 * "DOWNLOAD_FAILED". Encoding passes the value to MessagePayload.writeSelf, then writes id itself.
 */
package app.conversation.model

import app.conversation.model.MessagePayload.DownloadFailed
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DownloadFailedSerializer : GeneratedSerializer<MessagePayload.DownloadFailed> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("download_failed", this, 2).apply {
        addElement("statusType", false)
        // Marking id optional matches the default applied in deserialize; indices 0 and 1 must
        // agree with childSerializers and both decoding branches.
        addElement("id", true)
    }

    /**
     * Index 0 reuses DownloadFailed.serializers[0] for statusType; index 1 is a plain string.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DownloadFailed.serializers[0], String.serializer())

    override fun deserialize(decoder: Decoder): DownloadFailed {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var ppSerializers = DownloadFailed.serializers
        var statusType: StatusType? = null
        var id: String? = null
        var seen = 0
        var member: Boolean = true
        var i: Int
        while (member) {
            // decodeElementIndex returns -1 once the structure ends; any index other than 0 or 1
            // is rejected.
            when (dec.decodeElementIndex(desc).also { i = it }) {
                -1 -> member = false
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    statusType = dec.decodeSerializableElement(desc, 0, ppSerializers[0] as KSerializer<StatusType>, statusType)
                    // Bit 1 marks statusType and bit 2 marks id; input holding only statusType
                    // leaves seen = 1, which passes the check below.
                    seen = seen or 1
                }
                1 -> {
                    id = dec.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)

        // statusType is required; id falls back to its default
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, desc)
        }
        // The cast relies on the check above having confirmed element 0 was read.
        return DownloadFailed(statusType as StatusType, id ?: "DOWNLOAD_FAILED")
    }

    override fun serialize(encoder: Encoder, value: DownloadFailed) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        MessagePayload.writeSelf(value, enc, desc)

        // An id equal to "DOWNLOAD_FAILED" is skipped unless the format asks for defaults, and
        // reading restores it.
        if (enc.shouldEncodeElementDefault(desc, 1) || value.id != "DOWNLOAD_FAILED") {
            enc.encodeStringElement(desc, 1, value.id)
        }

        enc.endStructure(desc)
    }
}
