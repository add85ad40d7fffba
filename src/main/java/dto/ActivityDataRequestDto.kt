/*
 * Request body that pairs an author with the activity being reported.
 */
package dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDataRequestDto(
    val author: AuthorDto,
    val activity: ActivityDto
)
