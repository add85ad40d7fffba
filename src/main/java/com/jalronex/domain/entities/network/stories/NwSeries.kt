package com.jalronex.domain.entities.network.stories

import serialization.JsonFieldName

/**
 * Each JSON key comes from its annotation, not the property name.
 */
data class NwSeries(
    @field:JsonFieldName("id") val id: String,
    @field:JsonFieldName("title") val title: String,
    @field:JsonFieldName("description") val description: String,
)
