package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName

/**
 * Request body. Both uuid and currencyCode are required and non-null.
 */
class NwProfileSettingsDefaultCurrencyBody(

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("currencyCode")
    val currencyCode: String,
)
