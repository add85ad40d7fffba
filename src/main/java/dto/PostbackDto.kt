package dto

/**
 * A postback sent when the user taps a postback action. Its serializer is PostbackDtoSerializer;
 * seen tells which fields were read.
 */
@kotlinx.serialization.Serializable(with = PostbackDtoSerializer::class)
data class PostbackDto(
    val actionId: String,
) {
    constructor(seen: Int, actionId: String?) : this(actionId.orEmpty()) {
        if (seen and 1 != 1) kotlinx.serialization.internal.throwMissingFieldException(seen, 1, PostbackDtoSerializer.descriptor)
    }
}
