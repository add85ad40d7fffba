package com.jalronex.domain.entities.network.profile

import serialization.JsonFieldName

/**
 * Wraps the JSON "items" array; the list itself is non-null.
 */
data class NwGetUserAcquisitionResponse(
    @JsonFieldName("items")
    val items: List<NwUserAcquisitionFlow>,
)
