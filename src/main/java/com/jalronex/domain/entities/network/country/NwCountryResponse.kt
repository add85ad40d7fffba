package com.jalronex.domain.entities.network.country

import com.jalronex.domain.enums.country.CountryCode
import com.google.gson.annotations.SerializedName

/**
 * The alpha2Code value maps straight to CountryCode, while alpha3Code stays a plain string.
 */
data class NwCountryResponse(
    @SerializedName("name") val name: String,
    @SerializedName("alpha2Code") val code: CountryCode,
    @SerializedName("alpha3Code") val alpha3Code: String,
    @SerializedName("allow") val isAllow: Boolean,
    @SerializedName("active") val isActive: Boolean,
)
