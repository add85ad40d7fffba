/*
 * Holds a user's profile fields, conversations, and realtime and typing settings, with a custom
 * serializer for typingSettings. The auth property turns whichever stored credential is present
 * into a ProtoExtensions value.
 */
package app.conversation.model

import kotlinx.serialization.Serializable
import app.support2.ProtoExtensions

/**
 * When both jwt and sessionToken are null, auth falls back to ObjectFallbackSerializer.instance.
 * Only the last three fields have defaults, so a caller can leave them out.
 */
@Serializable
data class User(
    @JvmField val id: String,
    @JvmField val externalId: String?,
    @JvmField val givenName: String?,
    @JvmField val surname: String?,
    @JvmField val email: String?,
    @JvmField val locale: String?,
    @JvmField val signedUpAt: String?,
    @JvmField val conversations: List<Conversation>,
    @JvmField val realtimeSettings: RealtimeSettings,
    @JvmField val typingSettings: @kotlinx.serialization.Serializable(with = TypingSettingsSerializer::class) TypingSettings,
    @JvmField val sessionToken: String? = null,
    @JvmField val jwt: String? = null,
    @JvmField val hasMore: Boolean = false
) {
    // A JWT takes precedence over a session token.
    val auth: ProtoExtensions
        get() = jwt?.let(::JwtAuth)
            ?: sessionToken?.let(::PasswordAuthentication)
            ?: ObjectFallbackSerializer.instance
}
