/*
 * Holds one country record that Gson parses from JSON. The alpha2Code field is bound to the
 * CountryCode type instead of a plain string.
 */
package com.jalronex.domain.entities.network.country

import com.jalronex.domain.enums.country.CountryCode
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwCountryResponse(
    @JsonFieldName("name") val name: String,
    @JsonFieldName("alpha2Code") val code: CountryCode,
    @JsonFieldName("alpha3Code") val alpha3Code: String,
    @JsonFieldName("allow") val isAllow: Boolean,
    @JsonFieldName("active") val isActive: Boolean,
)
