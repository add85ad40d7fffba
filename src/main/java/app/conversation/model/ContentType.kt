package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * The kind of a message's content.
 */
@Serializable
enum class ContentType {
    TEXT,
    FILE,
    FORM,
    FORM_RESPONSE,
    CAROUSEL,
    IMAGE,
    UNSUPPORTED,
}
