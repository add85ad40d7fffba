/*
 * Serializable author record: an omitted userId gets a fresh random UUID, the role defaults to
 * USER and the display name to empty.
 */
package app.conversation.model

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class Author(
    val userId: String = UUID.randomUUID().toString(),
    val type: UserRole = UserRole.USER,
    val subtypes: List<AuthorSubtype> = emptyList(),
    val displayName: String = "",
    val avatarUrl: String? = null,
)
