/*
 * Gson response pairing one story series with the list of its items.
 */
package com.jalronex.domain.entities.network.stories

import com.google.gson.annotations.SerializedName

data class NwStoriesSeriesResponse(
    @field:SerializedName("series") val series: NwSeries,
    @field:SerializedName("items") val items: List<NwItem>,
)
