/*
 * Holds a uuid and a currency code, serialized under the keys uuid and currencyCode.
 */
package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

class NwProfileSettingsDefaultCurrencyBody(

    @JsonFieldName("uuid")
    val uuid: String,

    @JsonFieldName("currencyCode")
    val currencyCode: String,
)
