package com.jalronex.domain.entities.network.profile

import json.JsonFieldName

/**
 * data holds one NwProfileSettingsData variant, either DefaultCurrency or Unknown.
 */
internal class NwProfileSettingsResponse(
    @JsonFieldName("uuid")
    val uuid: String,

    @JsonFieldName("data")
    val data: NwProfileSettingsData,
)
