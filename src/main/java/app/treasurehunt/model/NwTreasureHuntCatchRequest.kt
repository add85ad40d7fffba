package app.treasurehunt.model

import app.serialization.JsonFieldName

/**
 * Request body carrying only the profile uuid, under the JSON key profileUuid.
 */
data class NwTreasureHuntCatchRequest(
    @JsonFieldName("profileUuid")
    private val profileUuid: String
)
