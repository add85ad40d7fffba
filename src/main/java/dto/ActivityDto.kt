package dto

import kotlinx.serialization.Serializable

/**
 * An activity sent by the user, such as typing or conversation read, by its type name.
 */
@Serializable
data class ActivityDto(
    val type: String,
)
