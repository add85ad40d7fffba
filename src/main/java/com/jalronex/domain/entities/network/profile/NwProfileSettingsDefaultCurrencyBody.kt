package com.jalronex.domain.entities.network.profile

import json.JsonFieldName

/**
 * Request body. Both uuid and currencyCode are required and non-null.
 */
internal class NwProfileSettingsDefaultCurrencyBody(

    @JsonFieldName("uuid")
    val uuid: String,

    @JsonFieldName("currencyCode")
    val currencyCode: String,
)
