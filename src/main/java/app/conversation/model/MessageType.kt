package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * A message type or message action type, by the name the server uses for it.
 */
@Serializable
enum class MessageType(val value: String) {
    TEXT("text"),
    FILE("file"),
    FORM("form"),
    FORM_RESPONSE("formResponse"),
    CAROUSEL("carousel"),
    IMAGE("image"),
    UNSUPPORTED("unsupported"),
    BUY("buy"),
    LINK("link"),
    LOCATION_REQUEST("locationRequest"),
    POSTBACK("postback"),
    REPLY("reply"),
    SHARE("share"),
    WEBVIEW("webview"),
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<MessageType>> = lazy { serializer() }
    }
}
