package com.jalronex.domain.entities.network.error

import com.jalronex.domain.enums.error.ErrorCode
import com.google.gson.annotations.SerializedName

/**
 * Unlike ErrorResponse, every field here is non-null, including serviceCode and errorCode.
 */
data class NwErrorDescriptionResponse(
    @SerializedName("serviceCode")
    val serviceCode: String,
    @SerializedName("errorCode")
    val errorCode: ErrorCode,
    @SerializedName("description")
    val description: String,
    @SerializedName("language")
    val language: String
)
