package com.jalronex.domain.enums.session

import com.google.gson.annotations.SerializedName

enum class SessionState {
    @SerializedName("OTP")
    OTP,

    @SerializedName("OTP_CONFIRMED")
    OTP_CONFIRMED,

    /**
     * The wire names differ from the constants here: PASSWORD_CREATE is CREATE_PASSWORD, and
     * PASSWORD_ENTER is VERIFY_PASSWORD.
     */
    @SerializedName("CREATE_PASSWORD")
    PASSWORD_CREATE,

    @SerializedName("VERIFY_PASSWORD")
    PASSWORD_ENTER,

    @SerializedName("FINISH")
    FINISH,

    @SerializedName("BLACKLISTED")
    BLACKLISTED,

    @SerializedName("BANNED")
    BANNED,

    @SerializedName("FORGOT_PASSWORD")
    FORGOT_PASSWORD,

    @SerializedName("KYC_CONFIRMATION_REQUIRED")
    KYC_CONFIRMATION_REQUIRED,
}
