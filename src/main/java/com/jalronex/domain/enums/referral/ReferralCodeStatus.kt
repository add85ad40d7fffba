/*
 * Lists the referral code statuses that Gson maps from VALID, NOT_PROVIDED and NOT_APPLICABLE.
 */
package com.jalronex.domain.enums.referral

import com.google.gson.annotations.SerializedName

enum class ReferralCodeStatus {
    @SerializedName("VALID")
    VALID,

    @SerializedName("NOT_PROVIDED")
    NOT_PROVIDED,

    @SerializedName("NOT_APPLICABLE")
    NOT_APPLICABLE,
}
