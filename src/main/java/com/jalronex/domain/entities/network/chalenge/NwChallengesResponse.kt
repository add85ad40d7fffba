/*
 * Gson wrapper whose items field holds the list of challenge entries.
 */
package com.jalronex.domain.entities.network.chalenge

import com.google.gson.annotations.SerializedName as JsonFieldName

class NwChallengesResponse(
    @JsonFieldName("items")
    val items: List<NwChallengeData>
)
