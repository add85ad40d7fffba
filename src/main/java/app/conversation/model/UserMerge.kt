/*
 * Serializable record carrying a surviving app user ID, a user ID and a reason.
 */
package app.conversation.model

import kotlinx.serialization.Serializable

@Serializable
data class UserMerge(
    val survivingAppUserId: String,
    val userId: String,
    val reason: String,
)
