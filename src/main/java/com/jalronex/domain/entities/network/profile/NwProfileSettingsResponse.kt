/*
 * Pairs a uuid with one settings payload, read from the JSON key data.
 */
package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

class NwProfileSettingsResponse(
    @JsonFieldName("uuid")
    val uuid: String,

    @JsonFieldName("data")
    val data: NwProfileSettingsData,
)
