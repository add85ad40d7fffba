package com.jalronex.domain.entities.network.auth

import com.jalronex.domain.enums.source.SourceType
import com.google.gson.annotations.SerializedName

/**
 * referralCode defaults to null. source is free text, while sourceType is the typed value.
 */
data class NwAuthSessionCreateBody(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("deviceUuid") val deviceUuid: String,
    @SerializedName("source") val source: String,
    @SerializedName("language") val language: String,
    @SerializedName("sourceType") val sourceType: SourceType,
    @SerializedName("referralCode") val referralCode: String? = null,
)
