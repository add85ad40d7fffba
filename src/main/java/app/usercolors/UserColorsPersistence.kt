/*
 * Serializable holder of three nullable integer colors, identified in serialized data by its
 * explicit serial name.
 */
package app.usercolors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.usercolors.UserColorsPersistence")
data class UserColorsPersistence(
    val onMessage: Int?,
    val onAction: Int?,
    val onPrimary: Int?
)
