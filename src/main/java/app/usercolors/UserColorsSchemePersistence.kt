/*
 * Serializable pair of nullable light and dark color sets, identified by an explicit serial name.
 */
package app.usercolors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.usercolors.UserColorsSchemePersistence")
data class UserColorsSchemePersistence(
    val light: UserColorsPersistence?,
    val dark: UserColorsPersistence?
)
