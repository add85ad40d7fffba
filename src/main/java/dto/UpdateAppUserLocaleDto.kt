package dto

import kotlinx.serialization.Serializable

/**
 * Data transfer object for updating app user locale.
 */
@Serializable
data class UpdateAppUserLocaleDto(
  val locale: String
)
