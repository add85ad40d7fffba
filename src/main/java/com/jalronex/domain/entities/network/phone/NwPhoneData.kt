/*
 * Gson model of one country's phone dialing data as sent by the server.
 */
package com.jalronex.domain.entities.network.phone

import com.jalronex.domain.enums.country.CountryCode
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Three property names differ from their JSON keys: countryNameEn, allow and active; leadingDigits
 * is the only nullable field.
 */
data class NwPhoneData(
    @JsonFieldName("countryCode")
    val countryCode: CountryCode,
    @JsonFieldName("countryNameEn")
    val countryName: String,
    @JsonFieldName("callingCode")
    val callingCode: String,
    @JsonFieldName("leadingDigits")
    val leadingDigits: String?,
    @JsonFieldName("example")
    val example: String,
    @JsonFieldName("allow")
    val isAllow: Boolean,
    @JsonFieldName("active")
    val isActive: Boolean
)
