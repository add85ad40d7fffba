/*
 * Gson wrapper that holds the list of user acquisition flows under items.
 */
package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwGetUserAcquisitionResponse(
    @JsonFieldName("items")
    val items: List<NwUserAcquisitionFlow>,
)
