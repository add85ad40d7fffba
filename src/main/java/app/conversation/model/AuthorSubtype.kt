package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AuthorSubtype {
    /**
     * toMessage matches subroles by enum name, not by SerialName, so both must stay "AI".
     */
    @SerialName("AI")
    AI
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<AuthorSubtype>> = lazy { serializer() }
    }
}
