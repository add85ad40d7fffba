package com.jalronex.domain.entities.network.phone

import com.jalronex.domain.enums.country.CountryCode
import com.google.gson.annotations.SerializedName

/**
 * countryName is read from the English name key; leadingDigits is the only nullable field and may
 * be absent.
 */
data class NwPhoneData(
    @SerializedName("countryCode")
    val countryCode: CountryCode,
    @SerializedName("countryNameEn")
    val countryName: String,
    @SerializedName("callingCode")
    val callingCode: String,
    @SerializedName("leadingDigits")
    val leadingDigits: String?,
    @SerializedName("example")
    val example: String,
    @SerializedName("allow")
    val isAllow: Boolean,
    @SerializedName("active")
    val isActive: Boolean
)
