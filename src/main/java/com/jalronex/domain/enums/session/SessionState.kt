/*
 * Lists session steps that Gson maps from server strings, some of which differ from the constant
 * names.
 */
package com.jalronex.domain.enums.session

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class SessionState {
    @JsonFieldName("OTP")
    OTP,

    @JsonFieldName("OTP_CONFIRMED")
    OTP_CONFIRMED,

    /**
     * Serialized as CREATE_PASSWORD, so renaming the constant does not change the JSON.
     */
    @JsonFieldName("CREATE_PASSWORD")
    PASSWORD_CREATE,

    /**
     * Serialized as VERIFY_PASSWORD.
     */
    @JsonFieldName("VERIFY_PASSWORD")
    PASSWORD_ENTER,

    @JsonFieldName("FINISH")
    FINISH,

    @JsonFieldName("BLACKLISTED")
    BLACKLISTED,

    @JsonFieldName("BANNED")
    BANNED,

    @JsonFieldName("FORGOT_PASSWORD")
    FORGOT_PASSWORD,

    @JsonFieldName("KYC_CONFIRMATION_REQUIRED")
    KYC_CONFIRMATION_REQUIRED,
}
