package com.jalronex.domain.entities.network.error

import com.jalronex.domain.enums.error.ErrorCode
import com.google.gson.annotations.SerializedName

/**
 * code and serviceCode are nullable; message is the only non-null field.
 */
data class ErrorResponse(
    @SerializedName("code")
    val code: ErrorCode?,
    @SerializedName("message")
    val message: String,
    @SerializedName("serviceCode")
    val serviceCode: String?
)
