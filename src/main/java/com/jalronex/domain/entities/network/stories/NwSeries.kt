/*
 * Gson model of a story series header holding its id, title and description.
 */
package com.jalronex.domain.entities.network.stories

import com.google.gson.annotations.SerializedName

data class NwSeries(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("description") val description: String,
)
