package com.jalronex.domain.entities.network.phone

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is "phones", but Kotlin exposes it as list.
 */
data class NwPhoneResponse(
    @SerializedName("phones")
    val list: List<NwPhoneData>
)
