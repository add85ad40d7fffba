package dto

/**
 * The push token of this client, sent when it changes. Its serializer is
 * UpdatePushTokenDtoSerializer; seen tells which fields were read.
 */
@kotlinx.serialization.Serializable(with = UpdatePushTokenDtoSerializer::class)
data class UpdatePushTokenDto(
    val pushNotificationToken: String?,
    val integrationId: String?,
) {
    constructor(seen: Int, pushNotificationToken: String?, integrationId: String?) : this(pushNotificationToken, integrationId) {
        if (seen and 3 != 3) kotlinx.serialization.internal.throwMissingFieldException(seen, 3, UpdatePushTokenDtoSerializer.descriptor)
    }
}
