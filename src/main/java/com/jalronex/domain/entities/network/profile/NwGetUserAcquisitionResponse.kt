package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName

/**
 * Wraps the JSON "items" array; the list itself is non-null.
 */
data class NwGetUserAcquisitionResponse(
    @SerializedName("items")
    val items: List<NwUserAcquisitionFlow>,
)
