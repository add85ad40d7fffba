/*
 * Gson wrapper that holds the phone data list under the JSON key phones.
 */
package com.jalronex.domain.entities.network.phone

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwPhoneResponse(
    @JsonFieldName("phones")
    val list: List<NwPhoneData>
)
