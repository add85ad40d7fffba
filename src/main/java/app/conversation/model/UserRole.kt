package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * Who wrote a message or sent an activity: the user of this app or the business.
 */
@Serializable
enum class UserRole(val value: String) {
    USER("appUser"),
    BUSINESS("business"),
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<UserRole>> = lazy { serializer() }
    }
}
