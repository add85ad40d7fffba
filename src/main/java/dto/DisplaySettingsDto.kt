package dto

import kotlinx.serialization.Serializable

/**
 * How a carousel message is laid out.
 */
@Serializable
data class DisplaySettingsDto(
    val imageAspectRatio: String? = null,
)
