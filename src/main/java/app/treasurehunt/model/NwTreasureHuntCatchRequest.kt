package app.treasurehunt.model

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying only the profile uuid, under the JSON key profileUuid.
 */
data class NwTreasureHuntCatchRequest(
    @SerializedName("profileUuid")
    private val profileUuid: String
)
