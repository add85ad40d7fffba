package com.jalronex.domain.entities.network.stories

import serialization.JsonFieldName

/**
 * One series header together with the list of items it contains.
 */
data class NwStoriesSeriesResponse(
    @field:JsonFieldName("series") val series: NwSeries,
    @field:JsonFieldName("items") val items: List<NwItem>,
)
