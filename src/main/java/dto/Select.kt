package dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The answer to a select field of a form: the field and the options chosen. rawValue is the
 * response type sent as "sendFieldResponseType". Its serializer is SelectSerializer.
 */
@kotlinx.serialization.Serializable(with = SelectSerializer::class)
data class Select(
    val rawValue: String,
    val id: String,
    val name: String,
    val label: String,
    val select: List<MessageFieldOptionDto>,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any?>> = arrayOf(
            String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            ListSerializer(MessageFieldOptionDtoSerializer),
        ) as Array<KSerializer<Any?>>
    }
}
