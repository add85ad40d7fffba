package dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Data transfer object for metadata operations.
 */
@Serializable
data class MetadataDto(
  val metadata: Map<String, @Contextual Any>
)
