package dto

import kotlinx.serialization.Serializable

/**
 * The address of a location message.
 */
@Serializable
data class LocationDto(
    val address: String? = null,
    val name: String? = null,
)
