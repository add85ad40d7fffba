/*
 * Gson request body that sends one profile UUID under the JSON key profileUuid.
 */
package app.treasurehunt.model

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwTreasureHuntCatchRequest(
    @JsonFieldName("profileUuid")
    private val profileUuid: String
)
